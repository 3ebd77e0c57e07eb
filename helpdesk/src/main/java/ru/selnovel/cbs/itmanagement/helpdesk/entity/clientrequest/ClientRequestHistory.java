/*
 * Stores history entries for client requests in CLIENTREQUESTHISTORY, reusing the RequestHistory
 * fields. Each entry holds the CLIENTREQUEST foreign key and is the owning side of
 * ClientRequest.clientRequestHistoryList.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestHistory;

/**
 * История действий в клиентской заявке
 */
@Entity
@Table(name = "CLIENTREQUESTHISTORY")
public class ClientRequestHistory extends RequestHistory {

    @ManyToOne
    @JoinColumn(name = "CLIENTREQUEST")
    private ClientRequest clientRequest;

    public ClientRequest getClientRequest() {
        return clientRequest;
    }

    public void setClientRequest(ClientRequest clientRequest) {
        this.clientRequest = clientRequest;
    }
}
