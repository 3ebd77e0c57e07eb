/*
 * JPA entity for rows of ROLES that adds a required ROLETYPE string to the fields it inherits from
 * SysGuide, and that can be bound as an XML root element.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

import ru.selnovel.cbs.core.entity.SysGuide;

/**
 * Справочник ролей
 */
@Entity
@Table(name = "ROLES")
@XmlRootElement
public class nsiRoles extends SysGuide {

    @Column(name = "ROLETYPE", nullable = false)
    private String roletype;

    public nsiRoles() {
    }
    

    public String getRoletype() {
        return roletype;
    }

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }
}
