/*
 * Join entity for the FILIALUSERACCESS table that links one Users row to one Filial row through
 * the USERS and FILIAL foreign keys. It is the owning side of Filial.users, so setFilial here is
 * what persists the link.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.RelationEntity;

@Entity
@Table(name="FILIALUSERACCESS")
public class FilialUserAccess extends RelationEntity
{
	@ManyToOne
	@JoinColumn(name = "USERS")
	private Users users;
	
	@ManyToOne
	@JoinColumn(name = "FILIAL")
	private Filial filial;

	public Users getUsers() {
		return users;
	}

	public void setUsers(Users users) {
		this.users = users;
	}

	public Filial getFilial() {
		return filial;
	}

	public void setFilial(Filial filial) {
		this.filial = filial;
	}
}
