/*
 * Maps a row of CALENDARSCHEMA, a guide entry that gives each weekday a numeric type. Each day is
 * seen three ways: a fixed Russian day name from DayNames, the persisted Long type, and a label
 * that CoreSystemApiUtils gives for that type. The schema also carries its week exception rows,
 * which are loaded together with it.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

import ru.selnovel.cbs.core.entity.Guide;
import ru.selnovel.cbs.portal.coredictionary.constants.DayNames;
import ru.selnovel.cbs.portal.coresystem.CoreSystemApiUtils;

@Entity
@Table(name = "CALENDARSCHEMA")
public class CalendarSchema extends Guide {

    /**
     * Each weekday has one nullable Long, Monday through Sunday; the matching label getter passes
     * it to CoreSystemApiUtils.getEnumerationValueLabel.
     */
    @Column(name = "MONTYPE")
    private Long monType;

    @Column(name = "TUETYPE")
    private Long tueType;

    @Column(name = "WEDTYPE")
    private Long wedType;

    @Column(name = "THUTYPE")
    private Long thuType;

    @Column(name = "FRITYPE")
    private Long friType;

    @Column(name = "SATTYPE")
    private Long satType;

    @Column(name = "SUNTYPE")
    private Long sunType;

    /**
     * Transient fallbacks that the label getters return only while the day's type is null; this
     * class never assigns them, so a null type yields a null label.
     */
    @Transient
    private String monTypeLabel;

    @Transient
    private String tueTypeLabel;

    @Transient
    private String wedTypeLabel;

    @Transient
    private String thuTypeLabel;

    @Transient
    private String friTypeLabel;

    @Transient
    private String satTypeLabel;

    @Transient
    private String sunTypeLabel;

    /**
     * Inverse side of the relation: WeekExceptions holds the foreign key through its
     * calendarSchema field, so replacing this list alone changes nothing in the database.
     * LazyCollectionOption.FALSE loads the list with the schema, so it can still be read after the
     * session closes.
     */
    @OneToMany(mappedBy = "calendarSchema")
    @LazyCollection(LazyCollectionOption.FALSE)
    private List<WeekExceptions> weekExceptions;

    /**
     * Day-name getters ignore the entity's state and always return the DayNames constant, giving
     * callers a fixed caption for each type column.
     */
    public String getMonday() {
        return DayNames.MONDAY;
    }

    public Long getMonType() {
        return monType;
    }

    public void setMonType(Long monType) {
        this.monType = monType;
    }

    public String getTuesday() {
        return DayNames.TUESDAY;
    }

    public Long getTueType() {
        return tueType;
    }

    public void setTueType(Long tueType) {
        this.tueType = tueType;
    }

    public String getWednesday() {
        return DayNames.WEDNESDAY;
    }

    public Long getWedType() {
        return wedType;
    }

    public void setWedType(Long wedType) {
        this.wedType = wedType;
    }

    public String getThursday() {
        return DayNames.THURSDAY;
    }

    public Long getThuType() {
        return thuType;
    }

    public void setThuType(Long thuType) {
        this.thuType = thuType;
    }

    public String getFriday() {
        return DayNames.FRIDAY;
    }

    public Long getFriType() {
        return friType;
    }

    public void setFriType(Long friType) {
        this.friType = friType;
    }

    public String getSaturday() {
        return DayNames.SATURDAY;
    }

    public Long getSatType() {
        return satType;
    }

    public void setSatType(Long satType) {
        this.satType = satType;
    }

    public String getSunday() {
        return DayNames.SUNDAY;
    }

    public Long getSunType() {
        return sunType;
    }

    public void setSunType(Long sunType) {
        this.sunType = sunType;
    }

    public List<WeekExceptions> getWeekExceptions() {
        return weekExceptions;
    }

    public void setWeekExceptions(List<WeekExceptions> weekExceptions) {
        this.weekExceptions = weekExceptions;
    }

    /**
     * A set type wins: its label is looked up again on every call and nothing is stored, while the
     * transient field is used only when monType is null. The six getters below follow the same
     * rule for their own day.
     */
    public String getMonTypeLabel() {
        if (monType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(monType);
        } else {
            return monTypeLabel;
        }
    }

    public String getTueTypeLabel() {
        if (tueType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(tueType);
        } else {
            return tueTypeLabel;
        }
    }

    public String getWedTypeLabel() {
        if (wedType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(wedType);
        } else {
            return wedTypeLabel;
        }
    }

    public String getThuTypeLabel() {
        if (thuType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(thuType);
        } else {
            return thuTypeLabel;
        }
    }

    public String getFriTypeLabel() {
        if (friType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(friType);
        } else {
            return friTypeLabel;
        }
    }

    public String getSatTypeLabel() {
        if (satType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(satType);
        } else {
            return satTypeLabel;
        }
    }

    public String getSunTypeLabel() {
        if (sunType != null) {
            return CoreSystemApiUtils.getEnumerationValueLabel(sunType);
        } else {
            return sunTypeLabel;
        }
    }

}
