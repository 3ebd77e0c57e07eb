/*
 * JPA entity for table VISA, a Guide subclass that ties a request type id to a role id, both
 * stored as raw Long columns.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.Guide;

@Entity
@Table(name = "VISA")
public class Visa extends Guide{
  
    @Column(name = "REQUESTTYPE")
    private Long requesttype;
    
    @Column(name = "ROLE")
    private Long role;

    /**
     * Transient label fields live only in memory, so any value held here is gone once the entity
     * is reloaded.
     */
    @Transient
    private String roleLabelTransient;

    @Transient
    private String requesttypeLabelTransient;
    
    
    public Visa() {
        super();
    }
    
    public Long getRequesttype() {
        return requesttype;
    }

    public void setRequesttype(Long requesttype) {
        this.requesttype = requesttype;
    }

    public Long getRole() {
        return role;
    }

    public void setRole(Long role) {
        this.role = role;
    } 
}
