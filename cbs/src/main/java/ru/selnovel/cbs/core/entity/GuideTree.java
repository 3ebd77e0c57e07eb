/*
 * Tree-shaped counterpart of the reference-book base: a JPA mapped superclass over BaseEntityTree
 * that forwards its type parameter. It adds the same code, description, entity class, state and
 * audit columns as the flat directory base, but without XML annotations. Subclasses inherit these
 * columns in their own tables. Accessors are plain and unchecked, and the state label is computed
 * from the numeric state when read.
 */
package ru.selnovel.cbs.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.utils.CommonUtils;

@MappedSuperclass
public abstract class GuideTree < T > extends BaseEntityTree < T > {

    @Column(name = "FILIAL")
    private Long filial;
    /**
     * CODE column; unlike the flat directory base, it carries no MasterField marker here.
     */
    @Column(name = "CODE")
    private String code;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ENTITYCLASS")
    private Long entityclass;
    @Column(name = "ENTITYSTATE")
    private Long entitystate;
    /**
     * Not mapped by JPA, so it is never loaded from the database and is lost when the entity is
     * read again.
     */
    @Transient
    private String entitystateLabel;
    /**
     * Registration time, kept with time of day because of TIMESTAMP.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INITDATE")
    private Date initDate;
    @Column(name = "AUTHORID")
    private String authorId;
    @Column(name = "AUTHORFR")
    private Long authorFr;
    /**
     * Operator entry time; it and the approval and verification times below are each followed by
     * the user ID field that goes with it, where there is one.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "OPERDATE")
    private Date operDate;
    @Column(name = "OPERID")
    private String operId;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "USERDATE")
    private Date userDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VERIFYDATE")
    private Date verifyDate;
    @Column(name = "VERIFIERID")
    private String verifierId;

    public Long getFilial() {
        return filial;
    }

    public void setFilial(Long filial) {
        this.filial = filial;
    }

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

    /**
     * Numeric state stored in ENTITYSTATE and the only input the label getter uses.
     */
    public Long getEntitystate() {
        return entitystate;
    }

    public void setEntitystate(Long entitystate) {
        this.entitystate = entitystate;
    }

    /**
     * Computed from entitystate through CommonUtils on every call, so a state change shows up
     * without touching the label.
     */
    public String getEntitystateLabel() {
        return CommonUtils.getEntityStateLabel(getEntitystate());
    }

    public void setEntitystateLabel(String entitystateLabel) {
        this.entitystateLabel = entitystateLabel;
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

    /**
     * Verification time; verifierId records who performed it and is set separately.
     */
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
