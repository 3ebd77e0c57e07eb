/*
 * Maps the common document columns onto the entities that extend it: FILIAL, DESCRIPTION, the
 * validity range, ENTITYCLASS, ENTITYSTATE, and the author, operator and verifier stamps with
 * their dates. JAXB binds the same fields to XML through field access. Each accessor reads or
 * writes its field directly, with two exceptions. The state label and the state code are computed
 * from entitystate through CommonUtils each time they are read. Because XML binding uses fields
 * rather than getters, the XML and the getters can disagree for the label.
 */
package ru.selnovel.cbs.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * Документ. Базовая сущность.
 * 
 */
@MappedSuperclass
@XmlAccessorType(XmlAccessType.FIELD)
public class Doc extends BaseEntity {

    /**
     * XmlAccessType.FIELD makes JAXB read these private fields directly rather than calling the
     * getters.
     */
    @XmlElement
    @Column(name = "FILIAL")
    private Long filial;

    @XmlElement
    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * Every date column in this class is mapped as TIMESTAMP, so the time of day is kept along
     * with the date.
     */
    @XmlElement
    @Column(name = "VALIDFROMDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date validFromDate;

    @XmlElement
    @Column(name = "VALIDTODATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date validToDate;

    @XmlElement
    @Column(name = "ENTITYCLASS")
    private Long entityclass;

    /**
     * Numeric state id; the label and code accessors derive their text from it.
     */
    @XmlElement
    @Column(name = "ENTITYSTATE")
    private Long entitystate;
    
    /**
     * Never persisted. XML output carries whatever was last set here, while getEntitystateLabel
     * ignores this field and computes the label from entitystate instead.
     */
    @XmlElement
    @Transient
    private String entitystateLabel;

    @XmlElement
    @Column(name = "INITDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date initDate;

    /**
     * Stored as a string, unlike the numeric AUTHORFR column.
     */
    @XmlElement
    @Column(name = "AUTHORID")
    private String authorId;

    @XmlElement
    @Column(name = "AUTHORFR")
    private Long authorFr;

    @XmlElement
    @Column(name = "OPERDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date operDate;

    @XmlElement
    @Column(name = "OPERID")
    private String operId;

    @XmlElement
    @Column(name = "USERDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date userDate;

    @XmlElement
    @Column(name = "VERIFYDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date verifyDate;

    @XmlElement
    @Column(name = "VERIFIERID")
    private String verifierId;

    public Long getFilial() {
	return filial;
    }

    public void setFilial(Long filial) {
	this.filial = filial;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public Date getValidFromDate() {
	return validFromDate;
    }

    public void setValidFromDate(Date validFromDate) {
	this.validFromDate = validFromDate;
    }

    public Long getEntityclass() {
	return entityclass;
    }

    public void setEntityclass(Long entityclass) {
	this.entityclass = entityclass;
    }

    public Long getEntitystate() {
	return entitystate;
    }

    public void setEntitystate(Long entitystate) {
	this.entitystate = entitystate;
    }

    /**
     * Recomputed on every call by passing entitystate, possibly null, to CommonUtils; the stored
     * entitystateLabel is not consulted.
     */
    public String getEntitystateLabel() {
	return CommonUtils.getEntityStateLabel(getEntitystate());
    }

    /**
     * The stored value never comes back from the getter; it reaches XML output only through field
     * access.
     */
    public void setEntitystateLabel(String entitystateLabel) {
	this.entitystateLabel = entitystateLabel;
    }

    /**
     * No backing field exists, so the code is neither persisted nor bound to XML under field
     * access; it is derived from entitystate on each call.
     */
    public String getEntitystateCode() {
	return CommonUtils.getEntityStateCode(getEntitystate());
    }
    
    
    public Date getInitDate() {
	return initDate;
    }

    public void setInitDate(Date initDate) {
	this.initDate = initDate;
    }

    public String getAuthorId() {
	return authorId;
    }

    public void setAuthorId(String authorId) {
	this.authorId = authorId;
    }

    public Long getAuthorFr() {
	return authorFr;
    }

    public void setAuthorFr(Long authorFr) {
	this.authorFr = authorFr;
    }

    public Date getOperDate() {
	return operDate;
    }

    public void setOperDate(Date operDate) {
	this.operDate = operDate;
    }

    public String getOperId() {
	return operId;
    }

    public void setOperId(String operId) {
	this.operId = operId;
    }

    public Date getUserDate() {
	return userDate;
    }

    public void setUserDate(Date userDate) {
	this.userDate = userDate;
    }

    public Date getVerifyDate() {
	return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
	this.verifyDate = verifyDate;
    }

    public String getVerifierId() {
	return verifierId;
    }

    public void setVerifierId(String verifierId) {
	this.verifierId = verifierId;
    }

    public Date getValidToDate() {
	return validToDate;
    }

    public void setValidToDate(Date validToDate) {
	this.validToDate = validToDate;
    }
}
