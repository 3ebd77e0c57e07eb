/*
 * Entity for the JOBTRIGGERTEMPLATEPARAM table that holds one named parameter of a
 * JobTriggerTemplate, joined through TRIGGERTEMPLATE. The value sits in one of four typed columns
 * (string, date, number, or boolean stored as an integer) beside a dataType code. Nothing here
 * ties dataType to the column that is filled, so callers decide which one to read and write.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

@Entity
@Table(name="JOBTRIGGERTEMPLATEPARAM")
public class JobTriggerTemplateParam extends BaseEntity
{
	@Column(name="CODE")
	private String  code;
	
	@Column(name="DATATYPE")
	private Long    dataType;
	
	@Column(name="STRINGVALUE")
	private String  stringValue;
	
	@Column(name="DATEVALUE")
	private Date    dateValue;
	
	@Column(name="NUMBERVALUE")
	private BigDecimal  numberValue;
	
	/**
	 * A boolean kept as a nullable Integer; null means no value is set.
	 */
	@Column(name="BOOLEANVALUE")
	private Integer booleanValue;
	
	/**
	 * Owning side of the link: setJobTriggerTemplate is what writes the TRIGGERTEMPLATE column.
	 */
	@ManyToOne
	@JoinColumn(name="TRIGGERTEMPLATE")
	private JobTriggerTemplate jobTriggerTemplate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getDataType() {
		return dataType;
	}

	public void setDataType(Long dataType) {
		this.dataType = dataType;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public Date getDateValue() {
		return dateValue;
	}

	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}

	public BigDecimal getNumberValue() {
		return numberValue;
	}

	public void setNumberValue(BigDecimal numberValue) {
		this.numberValue = numberValue;
	}

	public Integer getBooleanValue() {
		return booleanValue;
	}

	public void setBooleanValue(Integer booleanValue) {
		this.booleanValue = booleanValue;
	}

	public JobTriggerTemplate getJobTriggerTemplate() {
		return jobTriggerTemplate;
	}

	public void setJobTriggerTemplate(JobTriggerTemplate jobTriggerTemplate) {
		this.jobTriggerTemplate = jobTriggerTemplate;
	}		
}
