/*
 * Maps an EMPLOYMENTCONTRACT row tied to one Staff through the STAFF column. Document type,
 * contract type and work type are stored as numeric enumeration ids, and the contract also carries
 * a probation date and a validity range. Each label getter resolves its id through
 * EnumerationService on every call. It falls back to the matching transient field only when the id
 * is null, so a label is never cached on the entity, and a lookup repeats each time a table or
 * form reads it.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService;

@Entity
@Table(name = "EMPLOYMENTCONTRACT")
public class EmploymentContract extends BaseEntity {
	@Column(name = "DOCUMENTTYPE")
	private Long documentType;
	@Column(name = "CONTRACTTYPE")
	private Long contractType;
	@Column(name = "WORKTYPE")
	private Long workType;
	/**
	 * Stored as a single Date, not as a length, so any probation period has to be derived from it
	 * together with the validity dates.
	 */
	@Column(name = "PROBATION")
	private Date probation;
	/**
	 * Both ends of the validity range can be null, and nothing in this class checks that the start
	 * falls before the end.
	 */
	@Column(name = "VALIDFROMDATE")
	private Date validFromDate;
	@Column(name = "VALIDTODATE")
	private Date validToDate;
	/**
	 * Owning side of the relation, so setting this field is what writes the STAFF foreign key when
	 * the contract is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "STAFF")
	private Staff staff;
	/**
	 * These three transient labels are not persisted and are not written anywhere in this class.
	 * Each is only the fallback a label getter returns when its id is null.
	 */
	@Transient
	private String documentTypeLabel;
	@Transient
	private String contractTypeLabel;
	@Transient
	private String workTypeLabel;

	public Long getDocumentType() {
		return documentType;
	}

	public void setDocumentType(Long documentType) {
		this.documentType = documentType;
	}

	public Long getContractType() {
		return contractType;
	}

	public void setContractType(Long contractType) {
		this.contractType = contractType;
	}

	public Long getWorkType() {
		return workType;
	}

	public void setWorkType(Long workType) {
		this.workType = workType;
	}

	public Date getProbation() {
		return probation;
	}

	public void setProbation(Date probation) {
		this.probation = probation;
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

	public Staff getStaff() {
		return staff;
	}

	public void setStaff(Staff staff) {
		this.staff = staff;
	}

	/**
	 * Example: with documentType set to some id, the label comes from EnumerationService. With
	 * documentType null, it returns documentTypeLabel, which is null unless set elsewhere.
	 */
	public String getDocumentTypeLabel() {
		if (getDocumentType() != null) {
			return EnumerationService
					.getEnumerationValueLabelById(getDocumentType());
		}
		return documentTypeLabel;
	}

	public String getContractTypeLabel() {
		if (getContractType() != null) {
			return EnumerationService
					.getEnumerationValueLabelById(getContractType());
		}
		return contractTypeLabel;
	}

	public String getWorkTypeLabel() {
		if (getWorkType() != null) {
			return EnumerationService
					.getEnumerationValueLabelById(getWorkType());
		}
		return workTypeLabel;
	}

}
