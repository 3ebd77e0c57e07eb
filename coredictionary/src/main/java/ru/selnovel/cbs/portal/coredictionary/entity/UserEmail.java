/*
 * Maps USEREMAIL rows, each an email entry that can reference a user through USERS and a user
 * group through USERGROUP. Each row carries main and shared flags and stored login, password, solt
 * and database name values. The isMain display text and the mail server id are derived on read
 * rather than taken from their transient fields.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.manager.stands.interfaces.IEmailBean;

@Entity
@Table(name = "USEREMAIL")
public class UserEmail extends BaseEntity {

	@ManyToOne
	@JoinColumn(name = "USERS")
	private Users users;

	@ManyToOne
	@JoinColumn(name = "USERGROUP")
	private UserGroup userGroup;

	/**
	 * Read as a flag by getIsMainLabel, where only the value 1 counts as set.
	 */
	@Column(name = "ISMAIN")
	private Integer isMain;

	@Column(name = "ISSHARED")
	private Integer isShared;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "SOLT")
	private String solt;

	@Column(name = "DATABASENAME")
	private String databaseName;

	@Column(name = "LOGIN")
	private String login;

	@Transient
	private String isMainLabel;
	
	@Transient
	private Long emailServer;


	public Users getUsers() {
		return users;
	}

	public void setUsers(Users users) {
		this.users = users;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}

	public Integer getIsMain() {
		return isMain;
	}

	public void setIsMain(Integer isMain) {
		this.isMain = isMain;
	}

	public Integer getIsShared() {
		return isShared;
	}

	public void setIsShared(Integer isShared) {
		this.isShared = isShared;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSolt() {
		return solt;
	}

	public void setSolt(String solt) {
		this.solt = solt;
	}

	/**
	 * Null and every value other than 1 give "нет". For example, isMain 1 gives "да", while isMain
	 * 0 or 2 gives "нет".
	 */
	public String getIsMainLabel() {
		if (isMain == null) return "нет";
		return isMain.intValue() == 1 ? "да" : "нет";
	}
	
	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}
	

	/**
	 * Uses the inherited label as the email address and asks the EmailBean, looked up by class
	 * name, for the matching server id. Returns null when the label is null or no bean is found.
	 * The value stored by setEmailServer is never returned.
	 */
	public Long getEmailServer() {
		if(getLabel()!=null){
			IEmailBean emailBean = (IEmailBean) CommonUtils.getBean("ru.selnovel.cbs.manager.stands.ejb.EmailBean");
			if(emailBean!=null){
				return emailBean.getEmailServerIDByEmailAddress(getLabel());
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	public void setEmailServer(Long emailServer) {
		this.emailServer = emailServer;
	}

}
