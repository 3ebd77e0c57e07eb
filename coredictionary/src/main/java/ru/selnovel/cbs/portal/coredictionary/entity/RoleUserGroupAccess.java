/*
 * Maps one ROLEUSERGROUPACCESS row as a many-to-one link between a role and a user group, read and
 * written through plain getters and setters.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.RelationEntity;

/**
 * Links a user group to a role.
 */
@Entity
@Table(name="ROLEUSERGROUPACCESS")
public class RoleUserGroupAccess extends RelationEntity
{
	/**
	 * Owning side of the link to Roles, kept in column ROLE; the persistence test reads it back
	 * from the group side through UserGroup.getRoles().
	 */
	@ManyToOne
	@JoinColumn(name = "ROLE")
	private Roles roles;

	@ManyToOne
	@JoinColumn(name = "USERGROUP")
	private UserGroup userGroup;

	public Roles getRoles() {
		return roles;
	}

	public void setRoles(Roles roles) {
		this.roles = roles;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}
}
