/*
 * Builds a Hibernate SessionFactory once per class over a named in-memory H2 database, registering
 * every core dictionary entity and generating the schema from their mappings. Each test persists a
 * small graph in one transaction with one EntityManager and closes it. It then reloads through a
 * fresh EntityManager and walks the associations, so each join column and collection mapping is
 * read back from the database.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.cfg.Configuration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every entity of the core dictionaries maps in one persistence unit, and a graph saves and reloads. The
 * test plays the container's part and configures Hibernate on an in-memory H2 database.
 */
public class CoreDictionaryPersistenceTest {

    /**
     * Shared by all tests and closed once after them in close(); a test must not close it.
     */
    private static EntityManagerFactory emf;

    @BeforeClass
    public static void boot() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database while no connection is open, so data
        // survives between EntityManagers; create-drop builds the schema on start and drops it on
        // close; auto-quoting lets names that clash with SQL keywords be created.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:coredictionary;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.auto_quote_keyword", "true");
        // Every entity that another one refers to must be in this list, or building the factory
        // fails on the association to an unknown entity.
        for (Class<?> entity : Arrays.asList(CalendarSchema.class, CertificateStore.class, Certificates.class,
                CertificatesOfUsers.class, ChangePrivileges.class, Filial.class, FilialUserAccess.class,
                HistoryLocks.class, JobTriggerTemplate.class, JobTriggerTemplateParam.class, PortalPreferences.class,
                Preferences.class, RoleUserAccess.class, RoleUserGroupAccess.class, Roles.class,
                ScheduleTriggersView.class, SignatureType.class, UserEmail.class, UserGroup.class,
                UserGroupAccess.class, Users.class, WeekExceptions.class, nsiRoles.class)) {
            cfg.addAnnotatedClass(entity);
        }
        emf = cfg.buildSessionFactory();
    }

    @AfterClass
    public static void close() {
        emf.close();
    }

    /**
     * Casts to BaseEntity, so every argument must extend it or the call throws ClassCastException;
     * the generic return type keeps the caller's type.
     */
    private static <T> T label(T entity, String label) {
        ((ru.selnovel.cbs.core.entity.BaseEntity) entity).setLabel(label);
        return entity;
    }

    @Test
    public void usersGraphSavesAndReloads() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Filial filial = label(new Filial(), "Main branch");
        Roles role = label(new Roles(), "Operator");
        role.setRoletype(Roles.FUNCTIONAL);
        UserGroup group = label(new UserGroup(), "Back office");
        // The filial, the role and the group are saved first, so they already have ids when the
        // rows pointing at them are written.
        em.persist(filial);
        em.persist(role);
        em.persist(group);
        Users user = label(new Users(), "jdoe");
        user.setLogin("jdoe");
        RoleUserAccess roleAccess = new RoleUserAccess();
        roleAccess.setUsers(user);
        roleAccess.setRoles(role);
        roleAccess.setFilials(filial);
        UserGroupAccess groupAccess = new UserGroupAccess();
        groupAccess.setUsers(user);
        groupAccess.setUserGroup(group);
        HistoryLocks lock = new HistoryLocks();
        lock.setUsers(user);
        lock.setFromReason("vacation");
        lock.setFromDate(new Date(0));
        UserEmail email = label(new UserEmail(), "jdoe@example.org");
        email.setUsers(user);
        email.setUserGroup(group);
        email.setIsMain(1);
        // These access, lock and e-mail rows are never persisted on their own; the test expects
        // them to be saved through persisting the user.
        user.setRoles(Arrays.asList(roleAccess));
        user.setUserGroups(Arrays.asList(groupAccess));
        user.setHistoryLocks(Arrays.asList(lock));
        user.setUserEmail(Arrays.asList(email));
        em.persist(user);
        // The filial access, the role-group link and the privilege change are persisted on their
        // own with only their owning reference set; the reload reaches the first two from the user
        // and group side.
        FilialUserAccess filialAccess = new FilialUserAccess();
        filialAccess.setUsers(user);
        filialAccess.setFilial(filial);
        em.persist(filialAccess);
        RoleUserGroupAccess roleGroup = new RoleUserGroupAccess();
        roleGroup.setRoles(role);
        roleGroup.setUserGroup(group);
        em.persist(roleGroup);
        ChangePrivileges change = new ChangePrivileges();
        change.setUsers(user);
        change.setState(ChangePrivileges.STATE_NEW);
        em.persist(change);
        em.getTransaction().commit();
        em.close();

        // A new EntityManager starts with an empty persistence context, so find reads from the
        // database and lazy collections load while it is still open.
        em = emf.createEntityManager();
        Users loaded = em.find(Users.class, user.getId());
        assertEquals("jdoe", loaded.getLogin());
        assertEquals("Operator", loaded.getRoles().get(0).getRoles().getLabel());
        assertEquals("Main branch", loaded.getRoles().get(0).getFilials().getLabel());
        assertEquals("Back office", loaded.getUserGroups().get(0).getUserGroup().getLabel());
        assertEquals("Main branch", loaded.getFilials().get(0).getFilial().getLabel());
        assertEquals("vacation", loaded.getHistoryLocks().get(0).getFromReason());
        assertEquals("jdoe@example.org", loaded.getUserEmail().get(0).getLabel());
        assertEquals("Back office", loaded.getUserEmail().get(0).getUserGroup().getLabel());
        assertEquals("Operator", em.find(UserGroup.class, group.getId()).getRoles().get(0).getRoles().getLabel());
        // The state was stored as STATE_NEW and comes back as its Russian label.
        assertEquals("Заведен", em.find(ChangePrivileges.class, change.getId()).getState());
        em.close();
    }

    @Test
    public void calendarAndCertificatesSaveAndReload() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CalendarSchema schema = label(new CalendarSchema(), "Five-day week");
        schema.setMonType(1L);
        em.persist(schema);
        // The holiday is saved with only its back-reference to the schema; the schema's list is
        // filled only on reload.
        WeekExceptions holiday = new WeekExceptions();
        holiday.setCalendarSchema(schema);
        holiday.setDescription("New year");
        holiday.setDate(new Date(0));
        em.persist(holiday);
        CertificateStore store = label(new CertificateStore(), "Store");
        em.persist(store);
        SignatureType type = label(new SignatureType(), "Qualified");
        type.setCertificateStore(store);
        em.persist(type);
        Users owner = label(new Users(), "owner");
        em.persist(owner);
        // The certificate is not persisted on its own; like the user graph, it is expected to be
        // saved through the list of ofUsers.
        CertificatesOfUsers ofUsers = label(new CertificatesOfUsers(), "owner certificates");
        ofUsers.setSysUser(owner);
        Certificates certificate = label(new Certificates(), "cert");
        certificate.setSignatureType(type);
        certificate.setCertificatesOfUsers(ofUsers);
        ofUsers.setCertificates(Arrays.asList(certificate));
        em.persist(ofUsers);
        JobTriggerTemplate template = label(new JobTriggerTemplate(), "nightly");
        em.persist(template);
        JobTriggerTemplateParam param = new JobTriggerTemplateParam();
        param.setCode("limit");
        param.setJobTriggerTemplate(template);
        em.persist(param);
        em.getTransaction().commit();
        em.close();

        em = emf.createEntityManager();
        CalendarSchema loaded = em.find(CalendarSchema.class, schema.getId());
        assertEquals("New year", loaded.getWeekExceptions().get(0).getDescription());
        assertEquals(Long.valueOf(1), loaded.getMonType());
        CertificatesOfUsers loadedCerts = em.find(CertificatesOfUsers.class, ofUsers.getId());
        assertEquals("owner", loadedCerts.getSysUser().getLabel());
        assertEquals("Store", loadedCerts.getCertificates().get(0).getSignatureType().getCertificateStore().getLabel());
        // The parameter's template link is followed to read the JOBTRIGGERTEMPLATE row, whose
        // class declares no fields of its own.
        assertEquals("nightly", em.find(JobTriggerTemplateParam.class, param.getId()).getJobTriggerTemplate().getLabel());
        em.close();
    }
}
