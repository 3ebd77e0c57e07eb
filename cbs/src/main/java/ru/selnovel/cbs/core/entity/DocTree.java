/*
 * Base mapping for tree-structured document entities. As a JPA mapped superclass it has no table
 * of its own; each entity subclass inherits these columns on top of whatever BaseEntityTree maps,
 * and the type parameter passes straight through. The columns cover branch, description, validity
 * period, entity class and state, plus the author, operator and verifier audit fields. The state
 * label is not stored: it is derived from the numeric state whenever it is read. All other members
 * are plain field accessors with no checks, so nulls pass through unchanged.
 */
package ru.selnovel.cbs.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * Абстрактный класс 
 *
 * @param <T>,для иерархической таблицы 
 */
@MappedSuperclass
public abstract class DocTree< T > extends BaseEntityTree< T > {

    /**
     * Филиал
     */
    @Column(name = "FILIAL")
    private Long filial;
    /**
     * Описание
     */
    @Column(name = "DESCRIPTION")
    private String description;
    /**
     * Дата начала действия
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDFROMDATE")
    private Date validFromDate;
    /**
     * Дата окончания действия
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDTODATE")
    private Date validToDate;
    /**
     * Класс сущности
     */
    @Column(name = "ENTITYCLASS")
    private Long entityclass;
    /**
     * Состояние сущности
     */
    @Column(name = "ENTITYSTATE")
    private Long entitystate;
    /**
     * Marked transient, so JPA neither reads nor writes it and no column stands behind it.
     */
    @Transient
    private String entitystateLabel;
    /**
     * Дата создания
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INITDATE")
    private Date initDate;
    /**
     * ИД автора
     */
    @Column(name = "AUTHORID")
    private String authorId;
    /**
     * ИД филиала автора
     */
    @Column(name = "AUTHORFR")
    private Long authorFr;
    /**
     * Дата подтверждения
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "OPERDATE")
    private Date operDate;
    /**
     * ИД подтверждающего
     */
    @Column(name = "OPERID")
    private String operId;
    /**
     * Дата утверждения
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "USERDATE")
    private Date userDate;
    /**
     * Дата верификации
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VERIFYDATE")
    private Date verifyDate;
    /**
     * ИД верифицирующего
     */
    @Column(name = "VERIFIERID")
    private String verifierId;

    /**
     * Branch identifier as stored in FILIAL; a Long wrapper, so it can be null when the row has no
     * value.
     */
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

    /**
     * Validity start and end both use TemporalType.TIMESTAMP, so the time of day is kept, not just
     * the date.
     */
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

    /**
     * Raw numeric state kept in ENTITYSTATE; this is the value the label getter translates, so
     * changing it here also changes what getEntitystateLabel returns.
     */
    public Long getEntitystate() {
        return entitystate;
    }

    public void setEntitystate(Long entitystate) {
        this.entitystate = entitystate;
    }

    /**
     * Computes the text on each call by passing the current entitystate to
     * CommonUtils.getEntityStateLabel, so the result follows the latest setEntitystate.
     */
    public String getEntitystateLabel() {
        return CommonUtils.getEntityStateLabel(getEntitystate());
    }

    public void setEntitystateLabel(String entitystateLabel) {
        this.entitystateLabel = entitystateLabel;
    }

    /**
     * Creation time, kept apart from operDate, userDate and verifyDate, which record the later
     * confirmation, approval and verification steps named in their field comments.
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

    /**
     * End of the validity period; nothing here checks that it falls after validFromDate, so
     * callers must keep the range ordered themselves.
     */
    public Date getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(Date validToDate) {
        this.validToDate = validToDate;
    }
}
