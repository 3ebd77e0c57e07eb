/*
 * Maps a STAFFBACKUP row that pairs a Staff with another Staff stored in the STAFFBACKUP column.
 * It inherits a validity range from GuideWithValidDate. Whether the pairing is active is computed
 * from the current date on every call, not stored.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.GuideWithValidDate;
import ru.selnovel.cbs.core.utils.CommonUtils;

@Entity
@Table(name = "STAFFBACKUP")
public class StaffBackUp extends GuideWithValidDate {

    @ManyToOne
    @JoinColumn(name = "STAFF")
    private Staff staff;
    @ManyToOne
    @JoinColumn(name = "STAFFBACKUP")
    private Staff staffBackUp;
    @Transient
    private Integer active;
    @Transient
    private String activeLabel;

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public Staff getStaffBackUp() {
        return staffBackUp;
    }

    public void setStaffBackUp(Staff staffBackUp) {
        this.staffBackUp = staffBackUp;
    }

    /**
     * Active means validFrom <= now < validTo, which includes the start and excludes the end.
     * Example: with validFrom at T and validTo at T plus 10 days, any time from T up to just
     * before the end gives 1. Exactly at the end gives 0. If either bound is null, the result is
     * 0.
     */
    public Integer getActive() {
        Date current = CommonUtils.getCurrentDate();
        if (getValidFromDate() != null && getValidToDate() != null) {
            int start = current.compareTo(getValidFromDate());
            int end = current.compareTo(getValidToDate());
            return end < 0 && start >= 0 ? 1 : 0;
        }
        return 0;
    }

    public String getActiveLabel() {
        // Gets its answer from getActive, so it also follows the current date: "Да" while the
        // range covers now, and "Нет" otherwise.
        return getActive() != null && getActive() == 1 ? "Да" : "Нет";
    }
}
