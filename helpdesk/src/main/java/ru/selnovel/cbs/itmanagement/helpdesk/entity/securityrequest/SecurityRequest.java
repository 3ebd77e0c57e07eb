/*
 * JPA entity for a security request that extends the common Request base, adding a staff column
 * and two lazy collections. One collection holds history entries and the other holds requested
 * system permissions. In both, the child entity's securityRequest field owns the foreign key.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest;

import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.Request;

@Entity
@Table(name = "SECURITYREQUEST")
public class SecurityRequest extends Request {

    /**
     * Inverse side only: the link is written from SecurityRequestHistory.securityRequest, and
     * history rows are not cascaded on removal.
     */
    @OneToMany(mappedBy = "securityRequest", fetch = FetchType.LAZY)
    private List<SecurityRequestHistory> securityRequestHistoryList;

    /**
     * Because of mappedBy, adding to this set alone does not persist the link; set the child's
     * securityRequest instead. CascadeType.REMOVE deletes these permission rows when the request
     * is removed through the entity manager.
     */
    @OneToMany(mappedBy = "securityRequest", fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
    private Set<SRequestSystemPermissions> sRequestSystemPermissionsSet;

    /**
     * Kept as a plain id column, not a mapped association.
     */
    @Column(name = "STAFF")
    private Long staff;

    public List<SecurityRequestHistory> getSecurityRequestHistoryList() {
        return securityRequestHistoryList;
    }

    public void setSecurityRequestHistoryList(List<SecurityRequestHistory> securityRequestHistoryList) {
        this.securityRequestHistoryList = securityRequestHistoryList;
    }

    public Set<SRequestSystemPermissions> getsRequestSystemPermissionsSet() {
        return sRequestSystemPermissionsSet;
    }

    public void setsRequestSystemPermissionsSet(Set<SRequestSystemPermissions> sRequestSystemPermissionsSet) {
        this.sRequestSystemPermissionsSet = sRequestSystemPermissionsSet;
    }

    public Long getStaff() {
        return staff;
    }

    public void setStaff(Long staff) {
        this.staff = staff;
    }
}
