/*
 * Links a ClientRequest to one client for a validity period given by validFrom and validTo. Each
 * association owns a set of ClientRequestWork rows. That set is loaded eagerly and cascades every
 * operation, so loading an association brings its works, and persisting, merging or removing the
 * association applies to them too. The client is stored as an id plus a copied label, not as an
 * entity relation.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest;

import java.util.Date;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.selnovel.cbs.core.entity.BaseEntity;

@Entity
@Table(name = "CLIENTREQUESTASSOC")
public class ClientRequestAssoc extends BaseEntity{

    /**
     * Both validity bounds are timestamps, so the time of day counts when comparing them.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDFROMDATE")
    private Date validFrom;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "VALIDTODATE")
    private Date validTo;

    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * The owning side of ClientRequest.clientRequestAssocSet. This column holds the request's
     * foreign key.
     */
    @ManyToOne
    @JoinColumn(name= "CLIENTREQUEST")
    private ClientRequest clientRequest;

    @Column(name = "CLIENTID")
    private Long clientId;

    @Column(name = "CLIENTLABEL")
    private String clientLabel;
  
    /**
     * Stored as a nullable Integer. Its values are interpreted outside this class.
     */
    @Column(name = "FROMNA5")
    private Integer fromNa5Flag;

    /**
     * For the cascade to reach new works, each work must have its clientRequestAssoc set, because
     * the work side owns the foreign key.
     */
    @OneToMany(mappedBy = "clientRequestAssoc",  fetch = FetchType.EAGER, cascade = CascadeType.ALL)
    private Set<ClientRequestWork> clientRequestWorkSet;


    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ClientRequest getClientRequest() {
        return clientRequest;
    }

    public void setClientRequest(ClientRequest clientRequest) {
        this.clientRequest = clientRequest;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long client) {
        this.clientId = client;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public void setClientLabel(String clientLabel) {
        this.clientLabel = clientLabel;
    }

    public Integer getFromNa5Flag() {
        return fromNa5Flag;
    }

    public void setFromNa5Flag(Integer fromNa5Flag) {
        this.fromNa5Flag = fromNa5Flag;
    }

    public Set<ClientRequestWork> getClientRequestWorkSet() {
        return clientRequestWorkSet;
    }

    public void setClientRequestWorkSet(Set<ClientRequestWork> clientRequestWorkList) {
        this.clientRequestWorkSet = clientRequestWorkList;
    }

    
}
