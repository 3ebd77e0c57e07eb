/*
 * Checks the values that core dictionary entities compute from their own fields, using plain
 * objects and no EntityManager: Russian labels for codes and 0/1 flags, defaults, epoch-to-Date
 * conversion, text forms and ordering. A shared helper gives an entity an id and a label in one
 * expression. Each test builds fresh objects, so the tests do not depend on one another or on
 * their order.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ru.selnovel.cbs.core.annotation.CbsJob;
import ru.selnovel.cbs.portal.coredictionary.constants.DayNames;

/**
 * Values the core dictionary records derive without another service.
 */
public class CoreDictionaryDerivedValuesTest {

    /**
     * Target for getJobDescription: the test passes this nested class's binary name, which
     * contains "$", and expects the annotation's description back.
     */
    @CbsJob(code = "cleanup", description = "Cleans old rows")
    public static class CleanupJob { }

    /**
     * Sets the id and the label on any BaseEntity and returns it with the caller's type, so
     * building and setting up an entity fit in one argument.
     */
    private static <T extends ru.selnovel.cbs.core.entity.BaseEntity> T withId(T entity, long id, String label) {
        entity.setId(id);
        entity.setLabel(label);
        return entity;
    }

    @Test
    public void labelsOfStatesTypesAndFlags() {
        // Setting a state code makes getState return its Russian label while getStateCode keeps
        // the code "checking"; an unknown code gives a null label, not an exception.
        ChangePrivileges change = new ChangePrivileges();
        change.setState(ChangePrivileges.STATE_CHECK);
        assertEquals("Верификация", change.getState());
        assertEquals("checking", change.getStateCode());
        change.setState("unknown");
        assertNull(change.getState());
        // Flags are 0/1 integers shown as да/нет; the application flag is never set and still
        // reads нет.
        change.setIsPrivilegeSystem(1);
        change.setIsPrivilegeDatabase(0);
        assertEquals("да", change.getIsPrivilegeSystemLabel());
        assertEquals("нет", change.getIsPrivilegeDatabaseLabel());
        assertEquals("нет", change.getIsPrivilegeApplicationLabel());

        Roles role = new Roles();
        role.setRoletype(Roles.TECHNICAL);
        assertEquals("Техническая", role.getRoletypeLabel());
        // A null role type gives a null label, not an empty string.
        role.setRoletype(null);
        assertNull(role.getRoletypeLabel());

        UserEmail email = new UserEmail();
        assertEquals("нет", email.getIsMainLabel());
        email.setIsMain(1);
        assertEquals("да", email.getIsMainLabel());

        SignatureType type = withId(new SignatureType(), 1, "Qualified");
        // A new SignatureType reports protection type 0 before any set, and its type label stays
        // null even with an id and a label.
        assertEquals(Integer.valueOf(0), type.getProtectionType());
        type.setProtectionType(2);
        assertEquals(Integer.valueOf(2), type.getProtectionType());
        assertNull(type.getTypeLabel());

        Certificates certificate = new Certificates();
        // With no signature type the label is an empty string, not null; after setPassword("")
        // getPwdSet answers Да, so an empty password still counts as set.
        assertEquals("", certificate.getSignatureTypeLabel());
        assertEquals("Нет", certificate.getPwdSet());
        certificate.setSignatureType(type);
        certificate.setPassword("");
        assertEquals("Qualified", certificate.getSignatureTypeLabel());
        assertEquals("Да", certificate.getPwdSet());

        CalendarSchema schema = new CalendarSchema();
        // Day getters return fixed names from DayNames; a day type that has no value has a null
        // label.
        assertEquals(DayNames.MONDAY, schema.getMonday());
        assertEquals("Воскресение", schema.getSunday());
        assertNull(schema.getMonTypeLabel());
    }

    /**
     * Ids above 127 fall outside the Long cache, so two equal ids are separate Long objects; the
     * lookup must compare them by value to find the second certificate for a copy with id 2000,
     * and it must find none for 3000.
     */
    @Test
    public void certificateIsChosenByEqualIdsAbove127() {
        SignatureType simple = withId(new SignatureType(), 1000L, "Simple");
        SignatureType qualified = withId(new SignatureType(), 2000L, "Qualified");
        Certificates first = new Certificates();
        first.setSignatureType(simple);
        Certificates second = new Certificates();
        second.setSignatureType(qualified);
        CertificatesOfUsers ofUsers = new CertificatesOfUsers();
        ofUsers.setCertificates(Arrays.asList(first, second));
        assertSame(second, ofUsers.getCertificateBySignatureType(withId(new SignatureType(), 2000L, "copy")));
        assertNull(ofUsers.getCertificateBySignatureType(withId(new SignatureType(), 3000L, "other")));
    }

    @Test
    public void scheduleTriggerTimesStatesAndJobDescription() {
        ScheduleTriggersView view = new ScheduleTriggersView();
        // Times are epoch milliseconds; 0 and a time never set both give a null Date, and 1000
        // gives new Date(1000).
        view.setStartTime(1000L);
        view.setEndTime(0L);
        assertEquals(new Date(1000L), view.getStartTimeDate());
        assertNull(view.getEndTimeDate());
        assertNull(view.getNextFireTimeDate());
        // Quartz-style state names map to Russian text; the lower-case "waiting" reads Отключено.
        view.setTriggerState("PAUSED_BLOCKED");
        assertEquals("Остановлено/Заблокировано", view.getTriggerStateRu());
        view.setTriggerState("waiting");
        assertEquals("Отключено", view.getTriggerStateRu());
        // The job field holds a class name, and the description comes from that class's CbsJob
        // annotation; a name that does not resolve gives null instead of throwing.
        view.setJob(CleanupJob.class.getName());
        assertEquals("Cleans old rows", view.getJobDescription());
        view.setJob("no.such.Job");
        assertNull(view.getJobDescription());
    }

    @Test
    public void usersAccessRowsAndLocks() {
        Users user = new Users();
        user.setLogin("jdoe");
        // toString falls back to the login until a name is set, then prints the name.
        assertEquals("jdoe", user.toString());
        user.setName("John Doe");
        assertEquals("John Doe", user.toString());
        assertEquals(Integer.valueOf(0), user.getIsAllFilial());
        Filial filial = withId(new Filial(), 5, "Main branch");
        FilialUserAccess filialAccess = new FilialUserAccess();
        filialAccess.setFilial(filial);
        user.setFilials(Collections.singletonList(filialAccess));
        // getValidFilials unwraps the access rows into their Filial objects.
        assertEquals(Collections.singletonList(filial), user.getValidFilials());

        Roles role = withId(new Roles(), 3, "Operator");
        role.setCode("OPER");
        RoleUserAccess roleAccess = new RoleUserAccess();
        roleAccess.setRoles(role);
        // With no user and no filial, the login reads empty and toString prints the role label and
        // a colon with nothing after it.
        assertEquals("", roleAccess.getUserLogin());
        assertEquals("Operator:", roleAccess.toString());
        roleAccess.setFilials(filial);
        roleAccess.setUsers(user);
        assertEquals("Operator:Main branch", roleAccess.toString());
        assertEquals("OPER", roleAccess.getRoleCode());
        assertEquals("John Doe", roleAccess.getUserName());

        UserGroupAccess groupAccess = new UserGroupAccess();
        groupAccess.setUsers(user);
        assertEquals("jdoe", groupAccess.getUserLogin());
        assertEquals("John Doe", groupAccess.getUserName());

        // Ids go in out of order as 300, 100, 200; after the sort they run in ascending order, and
        // comparing with null gives 1 instead of throwing.
        List<HistoryLocks> locks = new ArrayList<>();
        for (long id : new long[]{300, 100, 200}) {
            locks.add(withId(new HistoryLocks(), id, null));
        }
        Collections.sort(locks);
        assertEquals(Long.valueOf(100), locks.get(0).getId());
        assertEquals(Long.valueOf(300), locks.get(2).getId());
        assertEquals(1, locks.get(0).compareTo(null));
    }
}
