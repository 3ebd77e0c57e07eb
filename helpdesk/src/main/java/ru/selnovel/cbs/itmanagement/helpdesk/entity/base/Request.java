/*
 * Defines the abstract persistent base for helpdesk requests. It extends Doc with request type,
 * priority, dates, texts, the responsible staff member and the workflow process id. Because it
 * uses TABLE_PER_CLASS inheritance, each concrete subclass such as ClientRequest stores these
 * inherited columns in its own table, and there is no shared base table. The attachment and mail
 * collections are mapped by a "request" field on the child entities. Several getters are not plain
 * field reads: they fetch beans through CommonUtils.getBean and build the author name, the trustee
 * name and the department on every call.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.base;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.Doc;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.hrmanagement.structure.entity.Department;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;
import ru.selnovel.cbs.hrmanagement.structure.interfaces.IStructureBean;
import ru.selnovel.cbs.portal.coredictionary.entity.Users;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IUsersBean;

/**
 * Общий класс для заявок
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class Request extends Doc {
    /**
     * Type and priority are stored as numeric codes; their meanings are defined outside this
     * class.
     */
    @Column(name = "REQUESTTYPE")
    private Long requestType;
    @Column(name = "PRIORITY")
    private Long priority;
    @Column(name = "DATETOBECLOSE")
    private Date dateToBeClose;
    /**
     * Staff id of the responsible person. getTrusteeName resolves it to a display name through the
     * structure bean.
     */
    @Column(name = "TRUSTEE")
    private Long trustee;
    @Column(name = "PLANDATE")
    private Date planDate;
    @Column(name = "AGREEMENT")
    private String agreement;
    /**
     * Only this date carries an explicit TIMESTAMP mapping, so the time of day is kept for the
     * completion moment.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "COMPLETIONDATE")
    private Date completionDate;
    @Column(name = "COMPLEXITY")
    private String complexity;
    @Column(name = "TEXT")
    private String text;
    @Column(name = "TEXTCOMMENT")
    private String textComment;
    @Column(name = "RESULTTEXT")
    private String resultText;
    @Column(name = "RESULTCOMMENT")
    private String resultComment;
    @Column(name = "FACTDATE")
    private Date factDate;
    @Column(name = "PROCESSID")
    private String processId;
    /**
     * The RequestAttachment side owns the foreign key. There is no cascade here, so saving or
     * deleting a request does not save or delete its attachments.
     */
    @OneToMany(mappedBy = "request",  fetch = FetchType.LAZY)
    private Set<RequestAttachment> requestAttachments;
    /**
     * Because of CascadeType.REMOVE, removing a request through the entity manager also removes
     * its RequestMail rows. Persisting the request does not persist them.
     */
    @OneToMany(mappedBy = "request",  fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
    private Set<RequestMail> requestMailSet;

    /**
     * Transient fields are not stored. Their getters compute the values from other beans when they
     * are called.
     */
    @Transient
    private String trusteeName;

    @Column(name = "MAILTEXT")
    private String mailText;

    @Transient
    private String authorName;

    @Transient
    private Long department;

    @Transient
    private String departmentLabel;

    public Long getRequestType() {
        return requestType;
    }

    public void setRequestType(Long requestType) {
        this.requestType = requestType;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public Long getTrustee() {
        return trustee;
    }

    public void setTrustee(Long trustee) {
        this.trustee = trustee;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getComplexity() {
        return complexity;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDateToBeClose() {
        return dateToBeClose;
    }

    public void setDateToBeClose(Date dateToBeClose) {
        this.dateToBeClose = dateToBeClose;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public Date getFactDate() {
        return factDate;
    }

    public void setFactDate(Date factDate) {
        this.factDate = factDate;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public Set<RequestAttachment> getRequestAttachments() {
        return requestAttachments;
    }

    public void setRequestAttachments(Set<RequestAttachment> requestAttachments) {
        this.requestAttachments = requestAttachments;
    }

    public Set<RequestMail> getRequestMailSet() {
        return requestMailSet;
    }

    public void setRequestMailSet(Set<RequestMail> requestMailSet) {
        this.requestMailSet = requestMailSet;
    }

    /**
     * Builds the name on every call instead of reading a stored value. It returns "" if the
     * structure bean or trustee is null. It prefers the "fio" entry of the staff info map, and if
     * that entry is null or "" it falls back to the Staff label. Example: fio "" and a staff label
     * "Petrov" give "Petrov"; if both are missing, the result stays "".
     */
    public String getTrusteeName() {
        String name = "";
        IStructureBean structureBean = (IStructureBean) CommonUtils.getBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean");
        if (structureBean != null) {
            if (trustee != null) {
                Map<String, Object> staffInfo = structureBean.getInformStaffById(trustee);
                String fio = (String) staffInfo.get("fio");
                if (fio == null || Objects.equals(fio, "")){
                    Staff staff = (Staff) staffInfo.get("staff");
                    if (staff != null && staff.getLabel() != null){
                        fio = staff.getLabel();
                    }
                }
                if (fio != null) {
                    name = fio;
                }
            }
        }
        return name;
    }

    public String getMailText() {
        return mailText;
    }

    public void setMailText(String mailText) {
        this.mailText = mailText;
    }

    /**
     * Looks up users by the author login (getAuthorId) and uses only the first match. If no user
     * is found or the name is null, it returns "".
     */
    public String getAuthorName() {
        String name = "";
        IUsersBean usersBean = (IUsersBean) CommonUtils.getBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean");
        List<Users> usersList = usersBean.findByLogin(this.getAuthorId());
        if (usersList != null && usersList.size() > 0) {
            Users user = usersList.get(0);
            if (user.getName() != null) {
                name = user.getName();
            }
        }
        return name;
    }

    /**
     * Resolves the department through a chain: author login, then staff id, then staff info as of
     * the request's init date, then the department id. Any exception in the chain, including a
     * missing "department" entry, is caught and printed, and 0L is returned. Callers therefore see
     * 0 as "unknown", not as a real id.
     */
    public Long getDepartment() {
        Long departmentId = 0L;
        try {
            IUsersBean usersBean = (IUsersBean) CommonUtils.getBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean");
            Long staffId = usersBean.getStaffIdByLogin(this.getAuthorId());
            IStructureBean structureBean = (IStructureBean) CommonUtils.getBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean");
            Map<String, Object> informStaff = structureBean.getInformStaffById(staffId, this.getInitDate());
            departmentId = ((Department) informStaff.get("department")).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departmentId;
    }

    /**
     * Repeats the same lookup chain as getDepartment but returns the department label. On any
     * failure it returns "". Calling both methods performs the bean lookups twice.
     */
    public String getDepartmentLabel() {
        String departmentLabel = "";
        try {
            IUsersBean usersBean = (IUsersBean) CommonUtils.getBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean");
            Long staffId = usersBean.getStaffIdByLogin(this.getAuthorId());
            IStructureBean structureBean = (IStructureBean) CommonUtils.getBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean");
            Map<String, Object> informStaff = structureBean.getInformStaffById(staffId, this.getInitDate());
            departmentLabel = ((Department) informStaff.get("department")).getLabel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departmentLabel;
    }

    public String getTextComment() {
        return textComment;
    }

    public void setTextComment(String textComment) {
        this.textComment = textComment;
    }

    public String getResultComment() {
        return resultComment;
    }

    public void setResultComment(String resultComment) {
        this.resultComment = resultComment;
    }
}
