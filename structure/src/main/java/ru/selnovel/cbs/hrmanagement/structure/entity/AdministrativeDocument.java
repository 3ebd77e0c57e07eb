/*
 * Maps an ADMINISTRATIVEDOCUMENT row that belongs to one Staff. Type and topic are stored as
 * numeric ids, and their getters return readable labels by looking each id up through
 * EnumerationService on every call.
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
@Table(name = "ADMINISTRATIVEDOCUMENT")
public class AdministrativeDocument extends BaseEntity {
	@Column(name = "TYPE")
	private Long type;
	@Column(name = "TOPIC")
	private Long topic;
	@Column(name = "INITDATE")
	private Date initDate;
	/**
	 * Owning side of the link: the STAFF column is written from this field, not from any
	 * collection on Staff.
	 */
	@ManyToOne
	@JoinColumn(name="STAFF")
	private Staff staff;
	@Transient
	private String topicLabel;
	@Transient
	private String typeLabel;

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public Long getTopic() {
		return topic;
	}

	public void setTopic(Long topic) {
		this.topic = topic;
	}

	public Date getInitDate() {
		return initDate;
	}

	public void setInitDate(Date initDate) {
		this.initDate = initDate;
	}

	public Staff getStaff() {
		return staff;
	}

	public void setStaff(Staff staff) {
		this.staff = staff;
	}
	
	/**
	 * A non-null type always goes to EnumerationService. The transient typeLabel is returned only
	 * when type is null, and this class never assigns it, so the result is null unless some other
	 * code sets that field.
	 */
	public String getTypeLabel() {
		if (getType()!=null) {
			return EnumerationService.getEnumerationValueLabelById(getType());
		}
		return typeLabel;
	}
	
	/**
	 * Uses the same rule as getTypeLabel, but for topic and topicLabel.
	 */
	public String getTopicLabel() {
		if (getTopic()!=null) {
			return EnumerationService.getEnumerationValueLabelById(getTopic());
		}
		return topicLabel;
	}
}
