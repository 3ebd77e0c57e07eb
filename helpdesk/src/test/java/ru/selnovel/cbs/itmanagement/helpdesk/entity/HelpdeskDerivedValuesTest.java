/*
 * Checks display labels that helpdesk entities build from their own fields and linked objects,
 * with no lookups. Missing links give empty strings, and numeric flags map to fixed Russian texts.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Permissions;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.SystemPermissionsRelation;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Systems;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestApprove;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest.SRequestSystemPermissions;

/**
 * Labels the helpdesk records derive without another service.
 */
public class HelpdeskDerivedValuesTest {

    @Test
    public void permissionSystemGrantAndTestingLabels() {
        SRequestSystemPermissions grant = new SRequestSystemPermissions();
        // A fresh grant has no relation, so both labels are "" rather than null. An unset grant
        // flag reads as "Выдать права", and 0 switches it to "Снять права".
        assertEquals("", grant.getPermissionLabel());
        assertEquals("", grant.getSystemLabel());
        assertEquals("Выдать права", grant.getGrantLabel());
        grant.setGrant(0L);
        assertEquals("Снять права", grant.getGrantLabel());

        SystemPermissionsRelation relation = new SystemPermissionsRelation();
        // A stored label is ignored. getLabel returns the permission's label and stays "" while
        // there is no permission or the permission has no label.
        relation.setLabel("stored label");
        assertEquals("", relation.getLabel());
        Permissions permission = new Permissions();
        relation.setPermission(permission);
        assertEquals("", relation.getLabel());
        permission.setLabel("write");
        Systems system = new Systems();
        system.setLabel("Cards");
        relation.setSystems(system);
        assertEquals("write", relation.getLabel());
        grant.setSystemPermissionsRelation(relation);
        assertEquals("write", grant.getPermissionLabel());
        assertEquals("Cards", grant.getSystemLabel());

        ItRequestApprove approve = new ItRequestApprove();
        // The testing label is "Да" unless notTesting is 1. Both the unset value and 0 give "Да".
        assertEquals("Да", approve.getTestingLabel());
        approve.setNotTesting(1);
        assertEquals("Нет", approve.getTestingLabel());
        approve.setNotTesting(0);
        assertEquals("Да", approve.getTestingLabel());
    }
}
