/*
 * Adds DBID and EID columns to GuideWithValidDate's mapping and flags both with KeyField. As a
 * mapped superclass it has no table of its own, so these columns go into each entity extending it.
 */
package ru.selnovel.cbs.core.entity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import ru.selnovel.cbs.core.annotation.KeyField;

/**
 * Базовая сущность для сущностей, представляющих собой дата-марты
 * 
 */
@MappedSuperclass
public class DataMart extends GuideWithValidDate {

    @KeyField
    @Column(name = "DBID")
    private Long dbid;

    @KeyField
    @Column(name = "EID")
    private Long eid;

    public Long getDbid() {
	return dbid;
    }

    public void setDbid(Long dbid) {
	this.dbid = dbid;
    }

    public Long getEid() {
	return eid;
    }

    public void setEid(Long eid) {
	this.eid = eid;
    }

}
