/*
 * Entity for the HISTORYLOCKS table that records one lock period of a user. It stores start and
 * end timestamps, the two reasons, and the raw ids held in FROMUSER and TOUSER. The login getters
 * ignore their transient fields and look up the user through the users bean on every call.
 * compareTo orders records by id.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.Comparator;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IUsersBean;

@Entity
@Table(name="HISTORYLOCKS")
public class HistoryLocks extends BaseEntity implements Comparable<HistoryLocks> {

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="FROMDATE")
	private Date fromDate;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="TODATE")
	private Date toDate;
	
	@Column(name="FROMREASON")
	private String fromReason;
	
	@Column(name="TOREASON")
	private String toReason;
	
	@ManyToOne
	@JoinColumn(name="USERS")
	private Users users;
	
	/**
	 * A plain id rather than a relation, so turning it into a login needs a separate lookup in
	 * getFromUserLogin.
	 */
	@Column(name="FROMUSER")
	private Long fromUser;
	
	@Column(name="TOUSER")
	private Long toUser;
	
	/**
	 * The getter never reads this field; it computes the login on each call.
	 */
	@Transient
	private String fromUserLogin;

	@Transient
	private String toUserLogin;
	
	
	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getFromReason() {
		return fromReason;
	}

	public void setFromReason(String fromReason) {
		this.fromReason = fromReason;
	}

	public String getToReason() {
		return toReason;
	}

	public void setToReason(String toReason) {
		this.toReason = toReason;
	}

	public Users getUsers() {
		return users;
	}

	public void setUsers(Users users) {
		this.users = users;
	}	

	public Long getFromUser() {
		return fromUser;
	}

	public void setFromUser(Long fromUser) {
		this.fromUser = fromUser;
	}

	public Long getToUser() {
		return toUser;
	}

	public void setToUser(Long toUser) {
		this.toUser = toUser;
	}

	public String getFromUserLogin() {
		try
		{
			// The bean is fetched and find runs on every call, so a table of N records shown with
			// both logins does 2N lookups.
			IUsersBean usersBean = (IUsersBean)CommonUtils.getBean(Users.class);
			if (usersBean==null || getFromUser()==null)	return null;
			Users user = (Users)usersBean.find(getFromUser());
			// If find returns null, getLogin throws NullPointerException; the catch below prints
			// it and the method returns null, the same as when the bean or id is missing.
			return user.getLogin();
		}	
		catch(Exception e)	{
			e.printStackTrace();
		}
		return null;	
	}

	public String getToUserLogin() {
		try
		{
			IUsersBean usersBean = (IUsersBean)CommonUtils.getBean(Users.class);
			if (usersBean==null || getToUser()==null)	return null;
			// Same lookup as for fromUser; a missing user also ends in the catch block and gives
			// null.
			Users user = (Users)usersBean.find(getToUser());
			return user.getLogin();
		}	
		catch(Exception e)	{
			e.printStackTrace();
		}
		return null;	
	}

	/**
	 * Sorts by id ascending, a record without an id first. A null argument gives 1.
	 */
	@Override
	public int compareTo(HistoryLocks o) {
		if (o == null) return 1;
		// Example: ids 5 and 7 give a negative result, a null id against 3 gives negative, and two
		// null ids give 0. So two unsaved records count as equal, and a TreeSet would keep only
		// one of them.
		return Comparator.nullsFirst(Comparator.<Long>naturalOrder()).compare(getId(), o.getId());
	}	
}
