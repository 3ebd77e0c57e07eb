/*
 * Stores client requests in the CLIENTREQUEST table, adding client data and a parent link to the
 * shared Request columns. The ManyToOne on PARENT lets requests form a tree, and the parent's
 * process id is stored as a separate string. History entries and client associations are lazily
 * loaded collections owned by the child entities' clientRequest field. They have no cascade, so
 * each one has to be saved or deleted on its own.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest;

import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.Request;

/**
 * Клиентские заявки
 */
@Entity
@Table(name = "CLIENTREQUEST")
public class ClientRequest extends Request {

    @OneToMany(mappedBy = "clientRequest", fetch = FetchType.LAZY)
    private List<ClientRequestHistory> clientRequestHistoryList;

    @OneToMany(mappedBy = "clientRequest",  fetch = FetchType.LAZY)
    private Set<ClientRequestAssoc> clientRequestAssocSet;

    /**
     * A self-reference: a null PARENT marks a top-level request, and any request may be the parent
     * of several others.
     */
    @ManyToOne
    @JoinColumn(name = "PARENT")
    private ClientRequest parent;

    @Column(name = "PARENTPROCESSID")
    private String parentProcessId;

    /**
     * The field name differs from the column: clientName maps to CLIENTLABEL.
     */
    @Column(name = "CLIENTLABEL")
    private String clientName;

    @Column(name = "CLIENTID")
    private Long clientId;

    /**
     * Stored as a string, not a date, so the value is not parsed or validated here.
     */
    @Column(name = "FINALTIME")
    private String finalTime;

    /**
     * Child client and child work are kept as labels only, with no ids or joins.
     */
    @Column(name = "CHILDCLIENT")
    private String childClientLabel;

    @Column(name = "CHILDWORK")
    private String childWorkLabel;

    public ClientRequest getParent() {
        return parent;
    }

    public void setParent(ClientRequest parent) {
        this.parent = parent;
    }

    public String getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(String parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public List<ClientRequestHistory> getClientRequestHistoryList() {
        return clientRequestHistoryList;
    }

    public void setClientRequestHistoryList(List<ClientRequestHistory> clientRequestHistoryList) {
        this.clientRequestHistoryList = clientRequestHistoryList;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public Set<ClientRequestAssoc> getClientRequestAssocSet() {
        return clientRequestAssocSet;
    }

    public void setClientRequestAssocSet(Set<ClientRequestAssoc> clientRequestAssocSet) {
        this.clientRequestAssocSet = clientRequestAssocSet;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getChildClientLabel() {
        return childClientLabel;
    }

    public void setChildClientLabel(String childClientLabel) {
        this.childClientLabel = childClientLabel;
    }

    public String getChildWorkLabel() {
        return childWorkLabel;
    }

    public void setChildWorkLabel(String childWorkLabel) {
        this.childWorkLabel = childWorkLabel;
    }
}
