/*
 * Join entity for table SYSTEMPERMISSIONSRELATION linking one Systems row to one Permissions row;
 * the collections on both of those entities map back to its systems and permission fields.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.RelationEntity;

@Entity
@Table(name = "SYSTEMPERMISSIONSRELATION")
public class SystemPermissionsRelation extends RelationEntity{
    
     @ManyToOne
     @JoinColumn(name = "SYSTEM")
     private Systems systems;
    
    @ManyToOne
    @JoinColumn(name = "PERMISSION")
    private Permissions permission;

    public SystemPermissionsRelation() {
        super();
    }
    
    /**
     * Returns the linked permission's label, or an empty string when the permission or its label
     * is null, so callers get a non-null string.
     */
    public String getLabel() {
        String result = "";
        if (permission != null && permission.getLabel() != null) {
            result = permission.getLabel();
        }
        return result;
    }

    public Systems getSystems() {
        return systems;
    }

    public void setSystems(Systems system) {
        this.systems = system;
    }

    public Permissions getPermission() {
        return permission;
    }

    public void setPermission(Permissions permission) {
        this.permission = permission;
    }
    
}
