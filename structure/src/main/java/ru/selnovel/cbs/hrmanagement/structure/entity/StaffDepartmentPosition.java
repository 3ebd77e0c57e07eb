/*
 * Maps a staff member's department position, table STAFFDEPARTMENTPOSITION. Only the STAFF join
 * column is declared here, and Staff keeps these rows in its departmentPositions set.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Должность сотрудника в подразделении
 */
@Entity
@Table(name = "STAFFDEPARTMENTPOSITION")
public class StaffDepartmentPosition extends BaseEntity {

	@ManyToOne
	@JoinColumn(name = "STAFF")
	private Staff staff;

	public Staff getStaff() {
		return staff;
	}

	public void setStaff(Staff staff) {
		this.staff = staff;
	}
}
