/*
 * Maps USERGROUPACCESS, the link row pairing one user with one user group, and exposes the linked
 * user's login and name for display.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.RelationEntity;

/**
 * Таблица - Пользователи в группе
 */
 @Entity
 @Table(name = "USERGROUPACCESS")
 public class UserGroupAccess extends RelationEntity {

   @ManyToOne
   @JoinColumn(name = "USERS")
   private Users users;

   @ManyToOne
   @JoinColumn(name = "USERGROUP")
   private UserGroup userGroup;

   @Transient
   private String userLogin;

   @Transient
   private String userName;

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

	/**
	 * Reads straight from the linked user, so it throws NullPointerException when users is null.
	 * The transient userLogin and userName fields are never read.
	 */
	public String getUserLogin() {
		return getUsers().getLogin();
	}

	public String getUserName() { return getUsers().getName(); }


 }
