/*
 * Flat reference-book record shared by directory entities, with one field shape used for both
 * persistence and XML export. JPA maps each annotated field to a column in every subclass's table.
 * JAXB, using FIELD access, writes the same fields as XML elements. The code field carries the
 * project's MasterField annotation. Java callers read the state label through a getter that
 * derives it from the numeric entity state, while XML serialization takes the label field's value
 * directly. Accessors add no validation.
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

import ru.selnovel.cbs.core.annotation.MasterField;
import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * Класс справочника
 */
@MappedSuperclass
@XmlAccessorType(XmlAccessType.FIELD)
public class Guide extends BaseEntity {

    /**
     * Филиал
     */
    @XmlElement
    @Column(name = "FILIAL")
    private Long filial;
    /**
     * Код
     */
    @XmlElement
    @MasterField
    @Column(name = "CODE")
    private String code;
    /**
     * Наименование справочника
     */
    @XmlElement
    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * Класс сущности
     */
    @XmlElement
    @Column(name = "ENTITYCLASS")
    private Long entityclass;
    /**
     * Состояние сущности
     */
    @XmlElement
    @Column(name = "ENTITYSTATE")
    private Long entitystate;
    /**
     * Transient to JPA but still an XmlElement; because access is FIELD, JAXB writes this field's
     * own value, which is whatever setEntitystateLabel last stored, not the text
     * getEntitystateLabel computes.
     */
    @Transient
    @XmlElement
    private String entitystateLabel;
    /**
     * Дата регистрации
     */
    @XmlElement
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INITDATE")
    private Date initDate;
    /**
     * ИД сотрудника зарегистрировавшего запись
     */
    @XmlElement
    @Column(name = "AUTHORID")
    private String authorId;
    /**
     * ИД филиала зарегистрировавшей запись
     */
    @XmlElement
    @Column(name = "AUTHORFR")
    private Long authorFr;
    /**
     * Дата ввода записи
     */
    @XmlElement
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "OPERDATE")
    private Date operDate;
    /**
     * ИД сотрудника ввода записи
     */
    @XmlElement
    @Column(name = "OPERID")
    private String operId;
    /**
     * Дата утверждения записи (статус запись - утверждена)
     */
    @XmlElement
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "USERDATE")
    private Date userDate;
    /**
     * Дата верификации
     */
    @XmlElement
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VERIFYDATE")
    private Date verifyDate;
    /**
     * ИД сотрудника верификации
     */
    @XmlElement
    @Column(name = "VERIFIERID")
    private String verifierId;

    public Long getFilial() {
        return filial;
    }

    public void setFilial(Long filial) {
        this.filial = filial;
    }

    /**
     * Code value from CODE, the field tagged MasterField; a plain String with no trimming or case
     * handling applied here.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
     * Derives the text from entitystate through CommonUtils.getEntityStateLabel on each call, so
     * Java callers always see a label tied to the current state.
     */
    public String getEntitystateLabel() {
        return CommonUtils.getEntityStateLabel(getEntitystate());
    }

    public void setEntitystateLabel(String entitystateLabel) {
        this.entitystateLabel = entitystateLabel;
    }

    /**
     * Registration timestamp; with TemporalType.TIMESTAMP both date and time survive the round
     * trip to the database.
     */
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

    /**
     * Branch of the user who registered the record, separate from filial, which is the record's
     * own branch.
     */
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

    /**
     * Approval timestamp, which the field comment ties to the record's approved status; setting it
     * does not change entitystate, so callers keep the two in step.
     */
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
}
