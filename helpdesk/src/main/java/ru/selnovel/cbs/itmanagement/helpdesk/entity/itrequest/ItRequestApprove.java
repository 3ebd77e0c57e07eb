package ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IUsersBean;

/**
 * One approval step of an IT request. Who approved is kept only as staffId, and the name and login
 * are looked up from it.
 */
@Entity
@Table(name = "ITREQUESTAPPROVE")
public class ItRequestApprove extends BaseEntity {

    @Column(name = "INITDATE")
    private Date initDate;

    /**
     * login and userName are never stored, and their getters compute fresh values from staffId on
     * each call.
     */
    @Transient
    private String login;

    @Transient
    private String userName;

    @Column(name = "RESOLUTION")
    private String resolution;

    @Column(name = "TEXT")
    private String text;

    @Column(name = "APPROVEINDEX")
    private Integer approveIndex;

    @Column(name = "TYPE")
    private String type;

    @ManyToOne
    @JoinColumn(name = "ITREQUEST")
    private ItRequest itRequest;

    @Column(name = "STAFFID")
    private Long staffId;
    
    @Column(name = "NOTTESTING")
    private Integer notTesting;
    
    @Transient
    private String testingLabel;

    /**
     * @return the initDate
     */
    public Date getInitDate() {
        return initDate;
    }

    /**
     * @param initDate the initDate to set
     */
    public void setInitDate(Date initDate) {
        this.initDate = initDate;
    }

    /**
     * @return the user's login in upper case
     */
    public String getLogin() {
        // Looks the users bean up by name on every call. Any failure, including no login for this
        // staff id, is printed and leaves an empty string.
        String result = "";
        try {
            IUsersBean iUsersBean = (IUsersBean) CommonUtils.getBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean");
            result = iUsersBean.getLoginByStaffId(getStaffId()).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return the user's name
     */
    public String getUserName() {
        // The name is the "staff" entry of the structure bean's lookup for staffId. Any failure,
        // including a missing entry, yields an empty string.
        String result = "";
        try {
            IStructureBean structureBean = (IStructureBean) CommonUtils.getBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean");
            result = structureBean.getInformStaffById(getStaffId()).get("staff").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return the resolution
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * @param resolution the resolution to set
     */
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return the approveIndex
     */
    public Integer getApproveIndex() {
        return approveIndex;
    }

    /**
     * @param approveIndex the approveIndex to set
     */
    public void setApproveIndex(Integer approveIndex) {
        this.approveIndex = approveIndex;
    }

    /**
     * @return the itRequest
     */
    public ItRequest getItRequest() {
        return itRequest;
    }

    /**
     * @param itRequest the itRequest to set
     */
    public void setItRequest(ItRequest itRequest) {
        this.itRequest = itRequest;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public Integer getNotTesting() {
        return notTesting;
    }

    public void setNotTesting(Integer testing) {
        this.notTesting = testing;
    }

    public String getTestingLabel() {
        // Only a value of 1 gives "Нет"; null and any other number give "Да", so the label reads
        // as the inverse of notTesting.
        return (notTesting != null && notTesting == 1) ? "Нет" : "Да";
    }
    
    
}
