/*
 * JPA entity for one row of SREQUESTSYSTEMPERMISSIONS, linking a security request to a
 * system-permission relation together with a numeric grant flag. The label getters compute display
 * text from the linked relation and the flag each time they are called, so they stay in step with
 * the associations.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.SystemPermissionsRelation;

@Entity
@Table(name = "SREQUESTSYSTEMPERMISSIONS")
public class SRequestSystemPermissions extends BaseEntity {

    @ManyToOne
    @JoinColumn(name = "SECURITYREQUEST")
    private SecurityRequest securityRequest;

    @ManyToOne
    @JoinColumn(name = "SYSTEMPERMISSIONS")
    private SystemPermissionsRelation systemPermissionsRelation;

    /**
     * Stored as a Long rather than a boolean; getGrantLabel treats only 0 as revoke, so any other
     * value counts as grant.
     */
    @Column(name = "ISGRANT")
    private Long grant;

    @Transient
    private String permissionLabel;
    @Transient
    private String systemLabel;
    @Transient
    private String grantLabel;


    /**
     * Walks relation, then permission, then label, and returns an empty string if any link is
     * null, so callers never receive null.
     */
    public String getPermissionLabel() {
        String result = "";
        if (systemPermissionsRelation != null && systemPermissionsRelation.getPermission() != null && systemPermissionsRelation.getPermission().getLabel() != null)
            result = systemPermissionsRelation.getPermission().getLabel();
        return result;
    }

    public SecurityRequest getSecurityRequest() {
        return securityRequest;
    }

    public void setSecurityRequest(SecurityRequest securityRequest) {
        this.securityRequest = securityRequest;
    }

    public SystemPermissionsRelation getSystemPermissionsRelation() {
        return systemPermissionsRelation;
    }

    public void setSystemPermissionsRelation(SystemPermissionsRelation systemPermissionsRelation) {
        this.systemPermissionsRelation = systemPermissionsRelation;
    }

    public Long getGrant() {
        return grant;
    }

    public void setGrant(Long grant) {
        this.grant = grant;
    }

    /**
     * Same null-tolerant walk as getPermissionLabel, but through the relation's systems side.
     */
    public String getSystemLabel() {
        String result = "";
        if (systemPermissionsRelation != null && systemPermissionsRelation.getSystems() != null && systemPermissionsRelation.getSystems().getLabel() != null)
            result = systemPermissionsRelation.getSystems().getLabel();
        return result;
    }

    public String getGrantLabel() {
        // Objects.equals is null-safe, so grant 0 gives the revoke-rights text, while 1, null or
        // any other value gives the grant-rights text.
        if (Objects.equals(grant, 0L))
            return "Снять права";
        else
            return "Выдать права";
    }

}
