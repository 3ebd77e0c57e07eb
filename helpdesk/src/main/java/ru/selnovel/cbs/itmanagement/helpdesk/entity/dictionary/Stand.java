/*
 * JPA entity for table STAND, a Guide subclass holding a system id as a raw Long in column
 * SYSTEMID rather than a mapped relation to Systems.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.Guide;

@Entity
@Table(name = "STAND")
public class Stand extends Guide {

    @Column(name = "SYSTEMID")
    private Long systemid;
    
    public Stand() {
        super();
    }

    public Long getSystemid() {
        return systemid;
    }

    public void setSystemid(Long systemid) {
        this.systemid = systemid;
    }

   
    
}
