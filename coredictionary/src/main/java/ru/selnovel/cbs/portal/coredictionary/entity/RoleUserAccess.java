/*
 * Join entity for the ROLEUSERACCESS table that links a user, a role and an optional branch. The
 * display getters work from the linked entities rather than the transient fields. Login and name
 * fall back to an empty string when no user is set, while getRoleCode and toString require a role
 * to be set.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.RelationEntity;

@Entity
@Table(name="ROLEUSERACCESS")
public class RoleUserAccess extends RelationEntity
{
	@ManyToOne
	@JoinColumn(name = "USERS")
	private Users users;
	
	@ManyToOne
	@JoinColumn(name = "ROLE")
	private Roles roles;
	
	/**
	 * The only reference to a branch; it may be null, and toString then leaves the part after the
	 * colon empty.
	 */
	@ManyToOne
	@JoinColumn(name = "FILIAL")
	private Filial filials;
	
	@Transient
	private String roleCode;
	
	@Transient
	private String userLogin;
	
	@Transient
	private String userName;
	
	public Users getUsers() {
		return this.users;
	}

	public void setUsers(Users users) {
		this.users = users;
	}

	public Roles getRoles() {
		return roles;
	}

	public void setRoles(Roles roles) {
		this.roles = roles;
	}

	public String getUserLogin() {
		// With no user the result is "" rather than null, so callers can concatenate it directly.
		return getUsers()!=null?getUsers().getLogin():"";
	}

	public String getUserName() {
		return getUsers()!=null?getUsers().getName():"";
	}

	public String getRoleCode() {
		return roles.getCode();
	}
	
	public Filial getFilials() {
		return filials;
	}

	public void setFilials(Filial filials) {
		this.filials = filials;
	}

	@Override
	public String toString()
	{
		StringBuffer tmp = new StringBuffer();
		if (filials!=null) tmp.append(filials.getLabel());		
		// Example: role label "Admin" with branch label "Main" gives "Admin:Main"; with no branch
		// it gives "Admin:".
		return getRoles().getLabel()+":"+tmp.toString();	
	}
}
