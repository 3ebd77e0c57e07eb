/*
 * Tests CommonUtils as a bridge to the container, with the test itself playing the container. A
 * class-level setup points JNDI at an in-memory simple-jndi tree and binds an H2 data source under
 * the lookup name CbsDataSources derives for "cbsmanager-ds". It then fills that database with
 * stand and component tables. The bind helper creates each missing subcontext before rebinding, so
 * the setup and later tests can publish data sources and EJB instances under nested names. Tests
 * open a Vaadin session through PortalSession only where a session-held value is involved.
 */
package ru.selnovel.cbs.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.UI;

import ru.selnovel.cbs.constants.CbsDataSources;
import ru.selnovel.cbs.core.entity.Doc;
import ru.selnovel.cbs.core.entity.DocTree;
import ru.selnovel.cbs.core.entity.Guide;
import ru.selnovel.cbs.core.entity.GuideTree;
import ru.selnovel.cbs.core.entity.Stand;
import ru.selnovel.cbs.core.exceptions.CbsApplicationException;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.core.utils.ComponentItem;
import ru.selnovel.cbs.core.utils.ComponentItems;
import ru.selnovel.cbs.core.utils.GlobalVariables;
import ru.selnovel.cbs.core.utils.UIServices;
import ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean;
import ru.selnovel.cbs.portal.coredictionary.ejb.FilialBean;
import ru.selnovel.cbs.portal.coredictionary.entity.Filial;
import ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService;
import ru.selnovel.cbs.portal.i18n.PortalI18Provider;

/**
 * Named data sources found through JNDI, and the bridge to the portal's services.
 * The test plays the container: it serves JNDI (simple-jndi) with H2 data sources behind it.
 */
public class PortalBridgeTest {

    /**
     * Static so the class-level setup can load its tables through it after binding it.
     */
    private static JdbcDataSource manager;

    @BeforeClass
    public static void container() throws Exception {
        // Must be set before the first InitialContext is built, since the factory is read from
        // system properties when a context is created.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
        // The shared flag lets every InitialContext see the same in-memory tree, so names bound
        // here are visible to the lookups CommonUtils makes.
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
        // With "/" as the delimiter, a name such as "java:global/cbsathena/FilialBean" splits into
        // nested subcontexts, which is how bind walks it.
        System.setProperty("org.osjava.sj.delimiter", "/");
        System.setProperty("jndi.syntax.separator", "/");
        GlobalVariables.i18NProvider = new PortalI18Provider();
        manager = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection below
        // closes; without it the tables would be gone before the first test connects.
        manager.setURL("jdbc:h2:mem:cbsmanager;DB_CLOSE_DELAY=-1");
        bind(CbsDataSources.getDsLookupName("cbsmanager-ds"), manager);
        try (Connection connection = manager.getConnection(); Statement sql = connection.createStatement()) {
            sql.execute("create table STANDSYSTEM (ID bigint, CODE varchar(20), LABEL varchar(50), TYPE bigint,"
                    + " FONTCOLOR int, BACKGROUNDCOLOR int)");
            sql.execute("create table STANDSYSTEMCOMPONENT (STANDSYSTEM bigint, COMPONENTSYSTEM bigint, ADDRESSSERVER varchar(80))");
            sql.execute("create table COMPONENTSYSTEM (ID bigint, CODE varchar(20), LABEL varchar(50))");
            sql.execute("create table ENUMERATIONVALUE (ID bigint, CODE varchar(20))");
            sql.execute("insert into ENUMERATIONVALUE values (1, 'prod'), (2, 'test')");
            sql.execute("insert into COMPONENTSYSTEM values (10, '1', 'Portal'), (11, '2', 'Reports')");
            // FONTCOLOR and BACKGROUNDCOLOR come back from the stand as its text colour and
            // background colour.
            sql.execute("insert into STANDSYSTEM values (1, 'PROD', 'Production', 1, 255, 16777215),"
                    + " (2, 'TEST', 'Test', 2, 0, 65280), (3, 'DEV', 'Development', 2, 1, 2), (4, 'REP', 'Reports only', 2, 1, 2)");
            // The addresses cover the port cases the test checks: https with no port gives "443",
            // an explicit ":8080" is kept, and a bare host defaults to http and "80". Stand 4 is
            // linked only to component 11, and the test expects it to be left out of the stands
            // map.
            sql.execute("insert into STANDSYSTEMCOMPONENT values (1, 10, 'https://portal.bank.local'),"
                    + " (2, 10, 'http://test.bank.local:8080'), (3, 10, 'dev.bank.local'), (4, 11, 'http://reports.bank.local')");
        }
    }

    /**
     * Binds value under a slash-separated name, creating each parent subcontext first. For
     * "java:global/cbsathena/FilialBean" the loop creates "java:global" and then
     * "java:global/cbsathena", leaving the last part to rebind. Rebind replaces any earlier value,
     * so binding the same name twice is allowed.
     */
    private static void bind(String name, Object value) throws NamingException {
        Context context = new InitialContext();
        String[] parts = name.split("/");
        String path = "";
        for (int i = 0; i < parts.length - 1; i++) {
            path = path.isEmpty() ? parts[i] : path + "/" + parts[i];
            try {
                context.createSubcontext(path);
            } catch (NameAlreadyBoundException alreadyThere) {
                // created by an earlier bind
            }
        }
        context.rebind(name, value);
    }

    @Test
    public void namedDataSourcesStandsAndComponentItems() throws Exception {
        // The name resolves through the JNDI tree set up above, so the connection reaches the H2
        // database.
        try (Connection connection = CommonUtils.getConnection("cbsmanager-ds")) {
            assertEquals("H2", connection.getMetaData().getDatabaseProductName());
        }
        // Only three of the four STANDSYSTEM rows come back, because stand 4 is absent.
        Map<Long, Stand> stands = CommonUtils.getStands();
        assertEquals(3, stands.size());
        Stand production = stands.get(1L);
        assertEquals("PROD", production.getCode());
        assertEquals("Production", production.getName());
        assertEquals("https", production.getProtocol());
        assertEquals("portal.bank.local", production.getServer());
        assertEquals("443", production.getPort());
        assertEquals(Integer.valueOf(16777215), production.getBgColor());
        assertEquals(Integer.valueOf(255), production.getTextColor());
        assertEquals("8080", stands.get(2L).getPort());
        assertEquals("http", stands.get(3L).getProtocol());
        assertEquals("dev.bank.local", stands.get(3L).getServer());
        assertEquals("80", stands.get(3L).getPort());

        // Items follow the query's row order, so ordering by ID puts Reports (ID 11) at index 1,
        // and CODE and LABEL become each item's code and label.
        ComponentItems items = new ComponentItems("cbsmanager-ds", "select CODE, LABEL from COMPONENTSYSTEM order by ID");
        assertEquals(2, items.getItems().size());
        ComponentItem reports = items.getItems().get(1);
        assertEquals("2", reports.getCode());
        assertEquals("Reports", reports.getLabel());
        // A failing query surfaces as CbsApplicationException whose message names the missing
        // table.
        try {
            new ComponentItems("cbsmanager-ds", "select * from NO_SUCH_TABLE");
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("NO_SUCH_TABLE"));
        }
    }

    @Test
    public void na5DataSourceComesFromTheSession() throws Exception {
        // "na5-ds" is taken from the session rather than from JNDI, so a session has to be open.
        UI ui = PortalSession.open(Locale.ENGLISH);
        try {
            try {
                // Before the "na5DS" attribute is set, the lookup fails with a message carrying
                // NotConnectedToNA5.
                CommonUtils.getConnection("na5-ds");
                fail();
            } catch (CbsApplicationException e) {
                assertTrue(e.getMessage().contains("NotConnectedToNA5"));
            }
            JdbcDataSource na5 = new JdbcDataSource();
            na5.setURL("jdbc:h2:mem:na5");
            // Once stored under "na5DS", the same data source serves the "na5-ds" name, as the URL
            // check shows.
            CommonUtils.setSessionAttribute("na5DS", na5);
            try (Connection connection = CommonUtils.getConnection("na5-ds")) {
                assertEquals("jdbc:h2:mem:na5", connection.getMetaData().getURL());
            }
        } finally {
            // Drops UI tasks left queued in the session, such as those raised errors enqueue,
            // before the session is closed.
            ui.getSession().getPendingAccessQueue().clear();
            PortalSession.close(ui);
        }
        // With the session closed, an unknown name reaches JNDI, and its NamingException is passed
        // through unwrapped.
        try {
            CommonUtils.getConnection("unknown-ds");
            fail();
        } catch (NamingException expected) {
            // no data source under that name
        }
    }

    @Test
    public void portalBeansDaosEjbsAndLabels() throws Exception {
        // Beans can be registered under a class-name string or under a Class. Each getBean form
        // returns the very instance registered, and an unregistered name gives null.
        StructureBean structure = new StructureBean();
        UIServices.registerBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean", structure);
        FilialBean filials = new FilialBean();
        UIServices.registerBean(Filial.class, filials);
        // DAOs live in a registry apart from beans, and getDao by Class and by class name reach
        // the same entry.
        UIServices.registerDao(Filial.class.getName(), filials);
        assertSame(structure, CommonUtils.getBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean"));
        assertSame(filials, CommonUtils.getBean(Filial.class));
        assertSame(filials, CommonUtils.getDao(Filial.class));
        assertSame(filials, CommonUtils.getDao(Filial.class.getName()));
        assertNull(CommonUtils.getBean("ru.selnovel.cbs.NotRegisteredBean"));

        // The field name given to getLabelByID matches regardless of case ("LOGIN" stored, "login"
        // read), and the two-argument form reads the "label" field.
        UIServices.putLabel("Users", 5L, "label", "John Doe");
        UIServices.putLabel("Users", 5L, "LOGIN", "jdoe");
        assertEquals("John Doe", CommonUtils.getLabelByID("Users", 5L));
        assertEquals("jdoe", CommonUtils.getLabelByID("Users", 5L, "login"));

        // getEjb looks under java:global/cbsathena/ by simple class name or by full class name,
        // and both bindings resolve here.
        bind("java:global/cbsathena/FilialBean", filials);
        assertSame(filials, CommonUtils.getEjb(FilialBean.class));
        bind("java:global/cbsathena/" + StructureBean.class.getName(), structure);
        assertSame(structure, CommonUtils.getEjb(StructureBean.class));
        assertSame(structure, CommonUtils.getEjb(StructureBean.class.getName()));
        try {
            // An unbound EJB name is reported as CbsApplicationException naming the bean.
            CommonUtils.getEjb("MissingBean");
            fail();
        } catch (CbsApplicationException e) {
            assertTrue(e.getMessage().contains("MissingBean"));
        }
    }

    @Test
    public void entityClassesAndStatesFromServiceThenLabels() {
        // Entity classes come either from EntityClassService (id 100) or from the label cache
        // under "EntityClass" with a "Code" field (id 101). Both routes give a label and a code,
        // and a null id gives a null label.
        EntityClassService.putEntityClass(100L, "ClientRequest", "Клиентская заявка");
        EntityClassService.putEntityState(200L, "new", "Новая");
        UIServices.putLabel("EntityState", 201L, "label", "Закрыта");
        UIServices.putLabel("EntityState", 201L, "Code", "closed");
        UIServices.putLabel("EntityClass", 101L, "label", "ИТ-заявка");
        UIServices.putLabel("EntityClass", 101L, "Code", "ItRequest");

        assertEquals("Клиентская заявка", CommonUtils.getEntityClassLabel(100L));
        assertEquals("ClientRequest", CommonUtils.getEntityClassCode(100L));
        assertEquals("ИТ-заявка", CommonUtils.getEntityClassLabel(101L));
        assertEquals("ItRequest", CommonUtils.getEntityClassCode(101L));
        assertNull(CommonUtils.getEntityClassLabel(null));

        // Doc, Guide, DocTree and GuideTree all resolve their state label from the state id: 200
        // comes from the service, and 201 from the "EntityState" labels.
        Doc doc = new Doc();
        doc.setEntitystate(200L);
        assertEquals("Новая", doc.getEntitystateLabel());
        assertEquals("new", doc.getEntitystateCode());
        Guide guide = new Guide();
        guide.setEntitystate(201L);
        // The getter does not return the label set here; it derives the label from the id again.
        guide.setEntitystateLabel("ignored");
        assertEquals("Закрыта", guide.getEntitystateLabel());
        // The anonymous subclasses give the parent accessors empty bodies, because only the state
        // label is under test.
        DocTree<Doc> docTree = new DocTree<Doc>() {
            public Doc getParent() { return null; }
            public void setParent(Doc parent) { }
        };
        docTree.setEntitystate(201L);
        assertEquals("Закрыта", docTree.getEntitystateLabel());
        GuideTree<Guide> guideTree = new GuideTree<Guide>() {
            public Guide getParent() { return null; }
            public void setParent(Guide parent) { }
        };
        // An id known to neither source gives a null label.
        guideTree.setEntitystate(999L);
        assertNull(guideTree.getEntitystateLabel());
    }

    @Test
    public void currentDateIsThePortalsOperationalDate() {
        // Without a session the current date comes from the system clock, so it is no earlier than
        // the time read before the call.
        long before = System.currentTimeMillis();
        assertTrue(CommonUtils.getCurrentDate().getTime() >= before);
        UI ui = PortalSession.open(Locale.ENGLISH);
        try {
            // 86400000 ms is one day after the epoch. Once this is stored as "currentDate" in the
            // session, getCurrentDate returns it instead of the clock.
            CommonUtils.setSessionAttribute("currentDate", new Date(86400000L));
            assertEquals(new Date(86400000L), CommonUtils.getCurrentDate());
        } finally {
            PortalSession.close(ui);
        }
    }
}
