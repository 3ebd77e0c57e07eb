/*
 * JPA entity for table VENDOR that adds nothing to Guide; Systems refers to it through its VENDOR
 * column.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.Guide;

@Entity
@Table(name = "VENDOR")
public class Vendor extends Guide {
    
    
    
    public Vendor() {
        super();
    }
    
}
