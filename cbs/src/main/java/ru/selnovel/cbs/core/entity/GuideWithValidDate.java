/*
 * Adds a validity period to the Guide mapped superclass as two timestamp columns, VALIDFROMDATE
 * and VALIDTODATE, which subclass entities inherit. Either date may be null, and no order between
 * the two dates is enforced here.
 */
package ru.selnovel.cbs.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Справочник с периодом действия записи.
 */
@MappedSuperclass
public class GuideWithValidDate extends Guide {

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
}
