package ru.selnovel.cbs.hrmanagement.structure.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Подразделение организационной структуры
 */
@Entity
@Table(name = "DEPARTMENT")
public class Department extends BaseEntity {
}
