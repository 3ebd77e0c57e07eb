/*
 * Boots Hibernate on an in-memory H2 database with the helpdesk entities registered. It saves two
 * request graphs, each in one transaction, and reloads them through a fresh EntityManager, so
 * asserted values come from the database, not the first manager's cache. Both tests share one
 * factory, built once before them and closed once after.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.cfg.Configuration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestAttachment;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestMail;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestAssoc;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestHistory;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestWork;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.ClientWorks;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Permissions;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Stand;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.SystemPermissionsRelation;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Systems;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Vendor;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary.Visa;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestApprove;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestHistory;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest.SRequestSystemPermissions;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest.SecurityRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.securityrequest.SecurityRequestHistory;

/**
 * Every entity of the helpdesk maps in one persistence unit (the requests are a TABLE_PER_CLASS
 * hierarchy), and request graphs save and reload. The test plays the container's part.
 */
public class HelpdeskPersistenceTest {

    /**
     * Shared by both test methods, so their rows land in one database. Each assertion picks rows
     * by the ids it saved, so the rows of the other test do not disturb it.
     */
    private static EntityManagerFactory emf;

    @BeforeClass
    public static void boot() {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between managers. create-drop
        // generates the schema on boot. Keyword quoting protects table or column names that are
        // SQL keywords.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:helpdesk;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.auto_quote_keyword", "true");
        // An entity linked from a registered one but left out of this list fails mapping when the
        // factory is built.
        for (Class<?> entity : Arrays.asList(RequestAttachment.class, RequestMail.class, ClientRequest.class,
                ClientRequestAssoc.class, ClientRequestHistory.class, ClientRequestWork.class, ClientWorks.class,
                Permissions.class, Stand.class, SystemPermissionsRelation.class, Systems.class, Vendor.class,
                Visa.class, ItRequest.class, ItRequestApprove.class, ItRequestHistory.class,
                SRequestSystemPermissions.class, SecurityRequest.class, SecurityRequestHistory.class)) {
            cfg.addAnnotatedClass(entity);
        }
        // The SessionFactory serves as the JPA EntityManagerFactory, so no persistence.xml is
        // needed.
        emf = cfg.buildSessionFactory();
    }

    @AfterClass
    public static void close() {
        emf.close();
    }

    /**
     * Rows are persisted in dependency order: parent before child, and child before the mail,
     * attachment, history and assoc that reference it. Every foreign key then points at a managed
     * entity when the commit flushes.
     */
    @Test
    public void clientAndItRequestsSaveAndReload() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ClientRequest parent = new ClientRequest();
        parent.setText("parent request");
        em.persist(parent);
        ClientRequest child = new ClientRequest();
        child.setParent(parent);
        child.setClientName("ACME");
        em.persist(child);
        ClientRequestAssoc assoc = new ClientRequestAssoc();
        assoc.setClientRequest(child);
        assoc.setClientLabel("ACME");
        ClientRequestWork work = new ClientRequestWork();
        work.setClientWorkLabel("Install");
        work.setClientRequestAssoc(assoc);
        // Only the assoc is persisted. The test expects the work in its set to be saved with it,
        // with the work's back-reference filling its join column.
        assoc.setClientRequestWorkSet(new HashSet<>(Arrays.asList(work)));
        em.persist(assoc);
        ClientRequestHistory history = new ClientRequestHistory();
        history.setClientRequest(child);
        em.persist(history);
        RequestMail mail = new RequestMail();
        mail.setLabel("Re: install");
        mail.setRequest(child);
        em.persist(mail);
        RequestAttachment attachment = new RequestAttachment();
        attachment.setRequest(child);
        em.persist(attachment);
        ItRequest itRequest = new ItRequest();
        itRequest.setText("new laptop");
        // The system is a plain Long value, not an entity link, and it must come back equal after
        // reload.
        itRequest.setSystem(5L);
        em.persist(itRequest);
        ItRequestApprove approve = new ItRequestApprove();
        approve.setItRequest(itRequest);
        approve.setResolution("APPROVED");
        em.persist(approve);
        ItRequestHistory itHistory = new ItRequestHistory();
        itHistory.setItRequest(itRequest);
        em.persist(itHistory);
        // The commit flushes all inserts. Closing the manager drops its cache, so the finds below
        // read from H2.
        em.getTransaction().commit();
        em.close();

        em = emf.createEntityManager();
        // The reload walks parent, assoc set, mail set, attachments and history from the child, so
        // each inverse collection must be mapped to the column its owner writes.
        ClientRequest loaded = em.find(ClientRequest.class, child.getId());
        assertEquals("parent request", loaded.getParent().getText());
        ClientRequestAssoc loadedAssoc = loaded.getClientRequestAssocSet().iterator().next();
        assertEquals("Install", loadedAssoc.getClientRequestWorkSet().iterator().next().getClientWorkLabel());
        assertEquals("Re: install", loaded.getRequestMailSet().iterator().next().getLabel());
        assertEquals(1, loaded.getRequestAttachments().size());
        assertEquals(1, loaded.getClientRequestHistoryList().size());
        ItRequest loadedIt = em.find(ItRequest.class, itRequest.getId());
        // The approve collection is a List read by index. With a single approve row, its order
        // does not matter.
        assertEquals("APPROVED", loadedIt.getItRequestApproveList().get(0).getResolution());
        assertEquals(1, loadedIt.getItRequestHistoryList().size());
        assertEquals(Long.valueOf(5), loadedIt.getSystem());
        em.close();
    }

    /**
     * Builds a vendor, a root system and a child module, links a permission to the module, and
     * grants that relation in a security request. The derived labels are then checked after
     * reload.
     */
    @Test
    public void securityRequestPermissionsSaveAndReload() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Vendor vendor = new Vendor();
        // The vendor is saved before the system that references it, and the root before the module
        // whose parent it is.
        em.persist(vendor);
        Systems root = new Systems();
        root.setLabel("Core banking");
        root.setVendor(vendor);
        em.persist(root);
        Systems module = new Systems();
        module.setLabel("Deposits");
        module.setParent(root);
        em.persist(module);
        Permissions permission = new Permissions();
        permission.setLabel("read");
        em.persist(permission);
        SystemPermissionsRelation relation = new SystemPermissionsRelation();
        relation.setSystems(module);
        relation.setPermission(permission);
        em.persist(relation);
        SecurityRequest request = new SecurityRequest();
        // Staff is a plain id here, so this persistence unit needs no structure entity.
        request.setStaff(12L);
        em.persist(request);
        SRequestSystemPermissions grant = new SRequestSystemPermissions();
        grant.setSecurityRequest(request);
        grant.setSystemPermissionsRelation(relation);
        grant.setGrant(1L);
        em.persist(grant);
        SecurityRequestHistory history = new SecurityRequestHistory();
        history.setSecurityRequest(request);
        em.persist(history);
        em.getTransaction().commit();
        em.close();

        em = emf.createEntityManager();
        SecurityRequest loaded = em.find(SecurityRequest.class, request.getId());
        // getPermissionLabel and getSystemLabel follow the reloaded relation, so "read" and
        // "Deposits" confirm both of its join columns.
        SRequestSystemPermissions loadedGrant = loaded.getsRequestSystemPermissionsSet().iterator().next();
        assertEquals("read", loadedGrant.getPermissionLabel());
        assertEquals("Deposits", loadedGrant.getSystemLabel());
        // The module's parent link reaches the root, which checks the self-reference of Systems.
        assertEquals("Core banking", loadedGrant.getSystemPermissionsRelation().getSystems().getParent().getLabel());
        assertEquals(1, loaded.getSecurityRequestHistoryList().size());
        // A fresh manager loads the permission's inverse set from the relation's join column, so
        // it holds the one relation saved above.
        assertEquals(1, em.find(Permissions.class, permission.getId()).getSystemPermissionsRelationSet().size());
        em.close();
    }
}
