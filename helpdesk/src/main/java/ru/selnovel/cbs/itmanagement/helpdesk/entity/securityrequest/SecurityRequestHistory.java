/*
 * JPA history entry for a security request, extending the common RequestHistory base. Its
 * many-to-one field owns the SECURITYREQUEST foreign key that SecurityRequest's history list maps
 * by.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestHistory;

@Entity
@Table(name = "SECURITYREQUESTHISTORY")
public class SecurityRequestHistory extends RequestHistory {

    @ManyToOne
    @JoinColumn(name = "SECURITYREQUEST")
    private SecurityRequest securityRequest;

    public SecurityRequest getSecurityRequest() {
        return securityRequest;
    }

    public void setSecurityRequest(SecurityRequest securityRequest) {
        this.securityRequest = securityRequest;
    }
}
