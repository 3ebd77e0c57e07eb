package ru.selnovel.cbs.hrmanagement.structure.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Должность
 */
@Entity
@Table(name = "POSITION")
public class Position extends BaseEntity {
}
