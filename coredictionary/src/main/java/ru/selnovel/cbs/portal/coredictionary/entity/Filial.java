/*
 * JPA entity for the FILIAL table, built on SysGuide. It holds the branch's registration numbers,
 * address, validity dates, a main-branch flag and the inverse side of its FilialUserAccess links.
 * The users list is owned by FilialUserAccess.filial through mappedBy. Every accessor only stores
 * or returns its field.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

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

import ru.selnovel.cbs.core.entity.SysGuide;

/**
 * Both validity dates are mapped as TemporalType.DATE, so only the calendar day is kept when they
 * are written and the time of day is lost.
 */
@Entity
@Table(name="FILIAL")
public class Filial extends SysGuide
{	
	/**
	 * Номер Цб РФ головной организации
	 */
	@Column(name = "REGMAIN")
	private String regMain;
	
	/**
	 * Номер Цб РФ филиала (внутренний признак)
	 */
	@Column(name = "REGFILIAL")
	private String regFilial;
	
	/**
	 * Адрес филиала
	 */
	@Column(name = "ADDRESS")
	private String address;
	
	/**
	 * дата начала действия записи
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "VALIDFROMDATE")
	private Date validFromDate;
	
	/**
	 * дата окончания действия записи
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "VALIDTODATE")
	private Date validToDate;
	
	/**
	 * признак главного филиала (0/1)
	 */
	@Column(name = "ISMAINFILIAL")
	private Integer isMainFilial;
	
	/**
	 * The FILIAL join column is written from FilialUserAccess.setFilial, not from this list, so
	 * adding an element here must be paired with setting its back reference. Cascade ALL passes
	 * persist, merge and remove from a branch on to its access rows. The list is loaded only on
	 * first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="filial", cascade = CascadeType.ALL)
	private List<FilialUserAccess> users;
	
	public String getRegMain() {
		return regMain;
	}

	public void setRegMain(String regMain) {
		this.regMain = regMain;
	}

	public String getRegFilial() {
		return regFilial;
	}

	public void setRegFilial(String regFilial) {
		this.regFilial = regFilial;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	/**
	 * The flag is a nullable Integer (0/1 per the field comment), so compare it with equals rather
	 * than unboxing it to int.
	 */
	public Integer getIsMainFilial() {
		return isMainFilial;
	}

	public void setIsMainFilial(Integer isMainFilial) {
		this.isMainFilial = isMainFilial;
	}

	public List<FilialUserAccess> getUsers() {
		return users;
	}

	public void setUsers(List<FilialUserAccess> users) {
		this.users = users;
	}	
}
