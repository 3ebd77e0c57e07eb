/*
 * Stores the works done under one client association in CLIENTREQUESTWORK: a work id, its copied
 * label and the owning ClientRequestAssoc. Rows are normally saved and removed through the
 * association's cascading, eagerly loaded work set.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Клиентские работы в рамках заявки
 */
@Entity
@Table(name = "CLIENTREQUESTWORK")
public class ClientRequestWork extends BaseEntity {

    /**
     * Work id. The matching label is stored beside it, so a later label change elsewhere is not
     * reflected here.
     */
    @Column(name = "CLIENTWORK")
    private Long clientWork;

    @Column(name = "CLIENTWORKLABEL")
    private String clientWorkLabel;

    /**
     * Although the column is named CLIENTREQUEST, it references ClientRequestAssoc, not
     * ClientRequest.
     */
    @ManyToOne
    @JoinColumn(name = "CLIENTREQUEST")
    private ClientRequestAssoc clientRequestAssoc;

    public Long getClientWork() {
        return clientWork;
    }

    public void setClientWork(Long clientWork) {
        this.clientWork = clientWork;
    }

    public String getClientWorkLabel() {
        return clientWorkLabel;
    }

    public void setClientWorkLabel(String clientWorkLabel) {
        this.clientWorkLabel = clientWorkLabel;
    }

    public ClientRequestAssoc getClientRequestAssoc() {
        return clientRequestAssoc;
    }

    public void setClientRequestAssoc(ClientRequestAssoc clientRequestAssoc) {
        this.clientRequestAssoc = clientRequestAssoc;
    }
}
