/*
 * Maps a CHANGEPRIVILEGES document: a request to change one user's five privilege flags, keeping
 * the requested values beside the old ones, an approval timestamp and a state code. A shared
 * static map turns state codes into Russian labels. getState returns that label, while setState
 * and getStateCode work with the raw code. Label getters turn each requested flag into a yes or no
 * string for display.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.Doc;

@Entity
@Table(name = "CHANGEPRIVILEGES")
public class ChangePrivileges extends Doc {

    /**
     * Shared by all instances and filled once by the static block; getState reads from it, so any
     * code missing from it yields null.
     */
    public static Map<String, String> mapState = new HashMap<String, String>();

    /**
     * State codes as stored in the STATE column; each one gets exactly one entry in mapState.
     */
    public static String STATE_NEW = "new";
    public static String STATE_APPROVE = "approved";
    public static String STATE_CHECK = "checking";
    public static String STATE_REMOVED = "removed";
    public static String STATE_REJECT = "rejected";

    static {
        // Every state code above gets its display label here. A new state must be added both as a
        // constant and to this map, or getState returns null for it.
        mapState.put(STATE_NEW, "Заведен");
        mapState.put(STATE_CHECK, "Верификация");
        mapState.put(STATE_REMOVED, "Удален");
        mapState.put(STATE_APPROVE, "Исполнен");
        mapState.put(STATE_REJECT, "Отклонен");
    }

    /**
     * Requested privilege flags as nullable Integers, one per privilege area; the OLD* columns
     * below mirror them one to one.
     */
    @Column(name = "ISPRIVILEGESYSTEM")
    private Integer isPrivilegeSystem;

    @Column(name = "ISPRIVILEGEAPPLICATION")
    private Integer isPrivilegeApplication;

    @Column(name = "ISPRIVILEGESECURITY")
    private Integer isPrivilegeSecurity;

    @Column(name = "ISPRIVILEGESECURITYOFFICER")
    private Integer isPrivilegeSecurityOfficer;

    @Column(name = "ISPRIVILEGEDATABASE")
    private Integer isPrivilegeDatabase;

    // Старые привилегии
    @Column(name = "OLDISPRIVILEGESYSTEM")
    private Integer oldIsPrivilegeSystem;

    @Column(name = "OLDISPRIVILEGEAPPLICATION")
    private Integer oldIsPrivilegeApplication;

    @Column(name = "OLDISPRIVILEGESECURITY")
    private Integer oldIsPrivilegeSecurity;

    @Column(name = "OLDISPRIVILEGESECURITYOFFICER")
    private Integer oldIsPrivilegeSecurityOfficer;

    @Column(name = "OLDISPRIVILEGEDATABASE")
    private Integer oldIsPrivilegeDatabase;

    // Дата одобрения
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "APPROVEDATE")
    private Date approveDate;

    /**
     * The user whose privileges change, fetched eagerly with the document through the USERS
     * column.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "USERS")
    private Users users;

    /**
     * Holds the raw code, such as "new"; only setState and getStateCode read or write it directly.
     */
    @Column(name = "STATE")
    private String state;

    // Текстовые метки привилегий
    @Transient
    private String isPrivilegeSystemLabel;

    @Transient
    private String isPrivilegeApplicationLabel;

    @Transient
    private String isPrivilegeSecurityLabel;

    @Transient
    private String isPrivilegeSecurityOfficerLabel;

    @Transient
    private String isPrivilegeDatabaseLabel;

    public Integer getIsPrivilegeSystem() {
        return isPrivilegeSystem;
    }

    public void setIsPrivilegeSystem(Integer isPrivilegeSystem) {
        this.isPrivilegeSystem = isPrivilegeSystem;
    }

    public Integer getIsPrivilegeApplication() {
        return isPrivilegeApplication;
    }

    public void setIsPrivilegeApplication(Integer isPrivilegeApplication) {
        this.isPrivilegeApplication = isPrivilegeApplication;
    }

    public Integer getIsPrivilegeSecurity() {
        return isPrivilegeSecurity;
    }

    public void setIsPrivilegeSecurity(Integer isPrivilegeSecurity) {
        this.isPrivilegeSecurity = isPrivilegeSecurity;
    }

    public Integer getIsPrivilegeSecurityOfficer() {
        return isPrivilegeSecurityOfficer;
    }

    public void setIsPrivilegeSecurityOfficer(Integer isPrivilegeSecurityOfficer) {
        this.isPrivilegeSecurityOfficer = isPrivilegeSecurityOfficer;
    }

    public Integer getIsPrivilegeDatabase() {
        return isPrivilegeDatabase;
    }

    public void setIsPrivilegeDatabase(Integer isPrivilegeDatabase) {
        this.isPrivilegeDatabase = isPrivilegeDatabase;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    /**
     * Returns the label, not the code: a state of "checking" gives the label mapped to
     * STATE_CHECK, and null or an unknown code gives null. Passing this value back to setState
     * would store the label as the code, so round trips must use getStateCode.
     */
    public String getState() {
        return mapState.get(this.state);
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Raw code as persisted; compare this value, not getState, against the STATE_ constants.
     */
    public String getStateCode() {
        return this.state;
    }

    /**
     * Old flags have no derived labels, and nothing in this class copies the current flags into
     * them; they change only through these setters.
     */
    public Integer getOldIsPrivilegeSystem() {
        return oldIsPrivilegeSystem;
    }

    public void setOldIsPrivilegeSystem(Integer oldIsPrivilegeSystem) {
        this.oldIsPrivilegeSystem = oldIsPrivilegeSystem;
    }

    public Integer getOldIsPrivilegeApplication() {
        return oldIsPrivilegeApplication;
    }

    public void setOldIsPrivilegeApplication(Integer oldIsPrivilegeApplication) {
        this.oldIsPrivilegeApplication = oldIsPrivilegeApplication;
    }

    public Integer getOldIsPrivilegeSecurity() {
        return oldIsPrivilegeSecurity;
    }

    public void setOldIsPrivilegeSecurity(Integer oldIsPrivilegeSecurity) {
        this.oldIsPrivilegeSecurity = oldIsPrivilegeSecurity;
    }

    public Integer getOldIsPrivilegeSecurityOfficer() {
        return oldIsPrivilegeSecurityOfficer;
    }

    public void setOldIsPrivilegeSecurityOfficer(Integer oldIsPrivilegeSecurityOfficer) {
        this.oldIsPrivilegeSecurityOfficer = oldIsPrivilegeSecurityOfficer;
    }

    public Integer getOldIsPrivilegeDatabase() {
        return oldIsPrivilegeDatabase;
    }

    public void setOldIsPrivilegeDatabase(Integer oldIsPrivilegeDatabase) {
        this.oldIsPrivilegeDatabase = oldIsPrivilegeDatabase;
    }

    /**
     * Mapped as a full timestamp through TemporalType.TIMESTAMP; nothing here sets it when the
     * state changes.
     */
    public Date getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(Date approveDate) {
        this.approveDate = approveDate;
    }

    /**
     * Only 1 yields "да"; null and every other value yield "нет". The four getters below follow
     * the same rule. None of them cover the OLD* values.
     */
    public String getIsPrivilegeSystemLabel() {
        return isPrivilegeSystem != null && isPrivilegeSystem == 1 ? "да" : "нет";
    }

    /**
     * Same rule as above: for example 1 gives "да", while null or 2 gives "нет". The Integer is
     * unboxed only after the null check, so a null flag cannot throw here.
     */
    public String getIsPrivilegeApplicationLabel() {
        return isPrivilegeApplication != null && isPrivilegeApplication == 1 ? "да" : "нет";
    }

    public String getIsPrivilegeSecurityLabel() {
        return isPrivilegeSecurity != null && isPrivilegeSecurity == 1 ? "да" : "нет";
    }

    public String getIsPrivilegeSecurityOfficerLabel() {
        return isPrivilegeSecurityOfficer != null && isPrivilegeSecurityOfficer == 1 ? "да" : "нет";
    }

    public String getIsPrivilegeDatabaseLabel() {
        return isPrivilegeDatabase != null && isPrivilegeDatabase == 1 ? "да" : "нет";
    }
}
