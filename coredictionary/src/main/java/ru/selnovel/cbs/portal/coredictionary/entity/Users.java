/*
 * Maps USERS: login, display name and employee id, per-user password policy settings and counters,
 * privilege and lock flags, validity dates and a picture. It also holds one-to-many lists of role
 * links, group links, filial links, lock history and email entries. The role, group, lock-history
 * and email lists load lazily and cascade every operation from the user, while filial links load
 * eagerly and do not cascade. getValidFilials combines the isAllFilial flag with the filial links
 * to decide which filials apply, and toString shows the name or falls back to the login.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selnovel.cbs.core.entity.SysGuide;
import ru.selnovel.cbs.core.interfaces.IGenericDao;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.core.utils.Imageable;

 /**
 * Сущность Users
 */
 @Entity
 @Table(name = "USERS")
 public class Users extends SysGuide implements Imageable {

     @Transient
     protected final Logger logger = LoggerFactory.getLogger(this.getClass());

     /**
      * Employee id stored as a plain value. Its display text lives in the public employeeLabel
      * field, which this class only stores and returns and never computes.
      */
     private Long employee;
     @Transient
     public String employeeLabel;

     private String login;
     private String name;

     private Integer isBlock;

     private Long pwdchangeperiod;
     private Long pwdchangecount;
     private Long pwdnotuseperiod;

     /**
      * TemporalType.DATE keeps only the calendar day, so the time part of a stored value is lost
      * after a database round trip. The TIMESTAMP dates below keep the time.
      */
     @Temporal(javax.persistence.TemporalType.DATE)
     private Date lastchangedate;
     private Long pwdminlength;
     private Integer pwdContainsUpperSymb;
     private Integer pwdContainsNumber;
     private Integer pwdContainsSpecSymb;
     private Integer ispwdchange;
     private Long logincount;
     private Long pwdincorrectcount;

     private Integer ispwdunique;

     /**
      * getImage and setImage pass this array reference through unchanged, so a caller that edits
      * the returned array edits the entity's picture.
      */
     private byte[] image;

     private Integer isPrivilegeSystem;

     private Integer isPrivilegeApplication;

     private Integer isPrivilegeSecurity;

     private Integer isPrivilegeSecurityOfficer;

     private Integer isPrivilegeDatabase;

     @Column(name = "TIMELOCK")
     private Integer timelock;

     @Temporal(TemporalType.TIMESTAMP)
     @Column(name = "VERIFDATE")
     private Date verifDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDFROMDATE")
    private Date validFromDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDTODATE")
    private Date validToDate;

    /**
     * getIsAllFilial reads null as 0. The value 1 makes getValidFilials return every filial.
     */
    @Column(name = "ISALLFILIAL")
    private Integer isAllFilial;


     /**
      * These lazy lists use cascade ALL, so persisting, merging or removing the user applies the
      * same operation to its role links, group links, lock history and email entries. Reading them
      * after the persistence context has closed may fail to load them.
      */
     @OneToMany(fetch = FetchType.LAZY, mappedBy = "users", cascade = CascadeType.ALL)
     private List<RoleUserAccess> roles;
     @OneToMany(fetch = FetchType.LAZY, mappedBy = "users", cascade = CascadeType.ALL)
     private List<UserGroupAccess> userGroups;
     /**
      * Loaded together with the user and not cascaded, so saving or removing a user does not save
      * or remove these link rows.
      */
     @OneToMany(fetch = FetchType.EAGER, mappedBy = "users")
     private List<FilialUserAccess> filials;
     @OneToMany(fetch = FetchType.LAZY, mappedBy = "users", cascade = CascadeType.ALL)
     private List<HistoryLocks> historyLocks;
     @OneToMany(fetch = FetchType.LAZY, mappedBy = "users", cascade = CascadeType.ALL)
     private List<UserEmail> userEmail;

    /**
     * Not read by getValidFilials, which rebuilds the list on every call.
     */
    @Transient
    private List<Filial> validFilials;

     private String dataHash;

     private String externalAuthKey;

     @Column(name = "ALLOWDEBUGMODE")
     private Integer allowDebugMode;

     public Long getEmployee() {
		return employee;
	 }

     public void setEmployee(Long employee) {
		this.employee = employee;
	 }

     public String getEmployeeLabel() {
         return employeeLabel;
     }

     public void setEmployeeLabel(String employeeLabel) {
         this.employeeLabel = employeeLabel;
     }

     public String getLogin() {
		return login;
	 }

     public void setLogin(String login) {
		this.login = login;
	 }

     public String getName() {
		return name;
	 }

     public void setName(String name) {
		this.name = name;
	 }

     public Integer getIsBlock() {
        return isBlock;
     }

     public void setIsBlock(Integer isBlock) {
        this.isBlock = isBlock;
     }

     /**
      * This pair and getPwdchangeperiod/setPwdchangeperiod below read and write the same
      * pwdchangeperiod field, so both property spellings see the same value.
      */
     public Long getPwdChangePeriod() {
         return pwdchangeperiod;
     }

     public void setPwdChangePeriod(Long pwdchangeperiod) {
         this.pwdchangeperiod = pwdchangeperiod;
     }

     public Long getPwdchangeperiod() {
         return pwdchangeperiod;
     }

     public void setPwdchangeperiod(Long pwdchangeperiod) {
         this.pwdchangeperiod = pwdchangeperiod;
     }

     public Long getPwdchangecount() {
         return pwdchangecount;
     }

     public void setPwdchangecount(Long pwdchangecount) {
         this.pwdchangecount = pwdchangecount;
     }

     public Long getPwdnotuseperiod() {
         return pwdnotuseperiod;
     }

     public void setPwdnotuseperiod(Long pwdnotuseperiod) {
         this.pwdnotuseperiod = pwdnotuseperiod;
     }

     public java.util.Date getLastchangedate() {
         return lastchangedate;
     }

     public void setLastchangedate(java.util.Date lastchangedate) {
         this.lastchangedate = lastchangedate;
     }

     public Long getPwdminlength() {
         return pwdminlength;
     }

     public void setPwdminlength(Long pwdminlength) {
         this.pwdminlength = pwdminlength;
     }

     public Integer getPwdContainsUpperSymb() {
         return pwdContainsUpperSymb;
     }

     public void setPwdContainsUpperSymb(Integer pwdContainsUpperSymb) {
         this.pwdContainsUpperSymb = pwdContainsUpperSymb;
     }

     public Integer getPwdContainsNumber() {
         return pwdContainsNumber;
     }

     public void setPwdContainsNumber(Integer pwdContainsNumber) {
         this.pwdContainsNumber = pwdContainsNumber;
     }

     public Integer getPwdContainsSpecSymb() {
         return pwdContainsSpecSymb;
     }

     public void setPwdContainsSpecSymb(Integer pwdContainsSpecSymb) {
         this.pwdContainsSpecSymb = pwdContainsSpecSymb;
     }

     public Integer getIspwdchange() {
         return ispwdchange;
     }

     public void setIspwdchange(Integer ispwdchange) {
         this.ispwdchange = ispwdchange;
     }

     public Long getLogincount() {
         return logincount;
     }

     public void setLogincount(Long logincount) {
         this.logincount = logincount;
     }

     public Long getPwdincorrectcount() {
         return pwdincorrectcount;
     }

     public void setPwdincorrectcount(Long pwdincorrectcount) {
         this.pwdincorrectcount = pwdincorrectcount;
     }

     public Integer getIspwdunique() {
         return ispwdunique;
     }

     public void setIspwdunique(Integer ispwdunique) {
         this.ispwdunique = ispwdunique;
     }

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

     public byte[] getImage() {
         return image;
     }

     public void setImage(byte[] image) {
         this.image = image;
     }

     public Integer getTimelock() {
         return timelock;
     }

     public void setTimelock(Integer timelock) {
         this.timelock = timelock;
     }

     public List<RoleUserAccess> getRoles() {
         return roles;
     }

     public void setRoles(List<RoleUserAccess> roles) {
         this.roles = roles;
     }

     public List<UserGroupAccess> getUserGroups() {
         return userGroups;
     }

     public void setUserGroups(List<UserGroupAccess> userGroups) {
         this.userGroups = userGroups;
     }

     public String getDataHash() { return dataHash; }

     public void setDataHash(String dataHash) { this.dataHash = dataHash; }

     public Date getVerifDate() {
        return verifDate;
     }

     public void setVerifDate(Date verifDate) {
        this.verifDate = verifDate;
     }

     public Date getValidFromDate() {
         return validFromDate;
     }

    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    public Date getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(Date validToDate) {
        this.validToDate = validToDate;
    }

    public List<FilialUserAccess> getFilials() {
        return filials;
    }

    public void setFilials(List<FilialUserAccess> filials) {
        this.filials = filials;
    }

    /**
     * Returns 0 for null so that getValidFilials can call equals(1) without a null check.
     */
    public Integer getIsAllFilial() {
        return isAllFilial != null ? isAllFilial : 0;
    }

    public void setIsAllFilial(Integer isAllFilial) {
        this.isAllFilial = isAllFilial;
    }

    public List<HistoryLocks> getHistoryLocks() {
        return historyLocks;
    }

    public void setHistoryLocks(List<HistoryLocks> historyLocks) {
        this.historyLocks = historyLocks;
    }

    /**
     * With isAllFilial 1, it returns the Filial DAO's findAll result, which means a database read
     * on each call. Otherwise it collects the filial of each FilialUserAccess link in link order.
     * A null or empty link list gives an empty list, and a link whose filial is null adds a null
     * element.
     */
    public List<Filial> getValidFilials() {
        if(getIsAllFilial().equals(1)) {
            IGenericDao dao = ((IGenericDao) CommonUtils.getDao(Filial.class));
            return dao.findAll();
        } else {
            List list = new ArrayList<Filial>();
            List<FilialUserAccess> fua = getFilials();
            if(fua != null) {
                for (FilialUserAccess el : fua) {
                    list.add(el.getFilial());
                }
            }
            return list;
        }
    }

    public String getExternalAuthKey() {
        return externalAuthKey;
    }

    public void setExternalAuthKey(String externalAuthKey) {
        this.externalAuthKey = externalAuthKey;
    }

	public List<UserEmail> getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(List<UserEmail> userEmail) {
		this.userEmail = userEmail;
	}

    public Integer getAllowDebugMode() {
        return allowDebugMode;
    }

    public void setAllowDebugMode(Integer allowDebugMode) {
        this.allowDebugMode = allowDebugMode;
    }

    /**
     * Returns the name when it is non-null and non-empty, otherwise the login, which can itself be
     * null. For example, name "" with login "admin" gives "admin".
     */
    @Override
    public String toString() {
        return getName() != null && getName().length() > 0 ? getName() : getLogin();
    }
 }
