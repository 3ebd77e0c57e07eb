/*
 * Maps one row of WEEKEXCEPTIONS through JPA: a dated exception with a description and a numeric
 * day type, linked to a CalendarSchema through the CALENDARSCHEMA foreign key. The day type is
 * stored as a Long, and its readable label is not persisted but worked out on read through
 * CoreSystemApiUtils.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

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
import ru.selnovel.cbs.portal.coresystem.CoreSystemApiUtils;

@Entity
@Table(name = "WEEKEXCEPTIONS")
public class WeekExceptions extends BaseEntity{
    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * The DATE mapping keeps only the calendar date, so any time of day set in this Date is not
     * stored.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "EXCEPTIONDATE")
    private Date date;

    @Column(name = "DAYTYPE")
    private Long dayType;
    /**
     * Not mapped to a column and never assigned in this class, so it is returned only when dayType
     * is null.
     */
    @Transient
    private String dayTypeLabel;

    @ManyToOne
    @JoinColumn(name = "CALENDARSCHEMA")
    private CalendarSchema calendarSchema;
    
    public WeekExceptions() {
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getDayType() {
        return dayType;
    }

    public void setDayType(Long dayType) {
        this.dayType = dayType;
    }

    public CalendarSchema getCalendarSchema() {
        return calendarSchema;
    }

    public void setCalendarSchema(CalendarSchema calendarSchema) {
        this.calendarSchema = calendarSchema;
    }

    /**
     * When dayType is set, the label is looked up again on every call rather than cached in
     * dayTypeLabel.
     */
    public String getDayTypeLabel() {
        if(dayType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(dayType);
        }
        return dayTypeLabel;
    }
}
