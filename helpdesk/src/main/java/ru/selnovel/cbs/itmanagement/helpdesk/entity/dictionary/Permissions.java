/*
 * JPA entity for table PERMISSIONS, a Guide subclass that reaches the systems it is granted on
 * only through SystemPermissionsRelation rows.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.Guide;

@Entity
@Table(name = "PERMISSIONS")
public class Permissions extends Guide {

    /**
     * Inverse side of SystemPermissionsRelation.permission, loaded lazily; removing a permission
     * cascades removal to its relation rows, and a freshly constructed instance holds null here.
     */
    @OneToMany(mappedBy = "permission", fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
    private Set<SystemPermissionsRelation> systemPermissionsRelationSet;

    public Permissions() {
        super();
    }

    public Set<SystemPermissionsRelation> getSystemPermissionsRelationSet() {
        return systemPermissionsRelationSet;
    }

    public void setSystemPermissionsRelationSet(Set<SystemPermissionsRelation> systemPermissionsRelationSet) {
        this.systemPermissionsRelationSet = systemPermissionsRelationSet;
    }

}
