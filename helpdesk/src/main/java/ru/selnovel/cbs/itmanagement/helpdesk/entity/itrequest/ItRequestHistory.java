/*
 * JPA entity for table ITREQUESTHISTORY that extends RequestHistory with the owning side of the
 * link to an ItRequest.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestHistory;

@Entity
@Table(name = "ITREQUESTHISTORY")
public class ItRequestHistory extends RequestHistory {
    
    /**
     * ItRequest's history list is mapped by this field, so an entry shows up in that list only
     * once this is set.
     */
    @ManyToOne
    @JoinColumn(name = "ITREQUEST")
    private ItRequest itRequest;

    public ItRequestHistory() {
        super();
    }

    public ItRequest getItRequest() {
        return itRequest;
    }

    public void setItRequest(ItRequest itRequest) {
        this.itRequest = itRequest;
    }
    
}
