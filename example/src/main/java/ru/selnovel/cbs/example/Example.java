/*
 * Sets up in one thread what the modules expect to find at run time, then exercises the core,
 * dictionary and helpdesk code against it. Russian texts go into a PortalI18Provider installed as
 * the global provider. A staff member, a department, a user and an entity state are registered
 * with the structure, users and entity class services. A Vaadin UI session is opened with the
 * Russian locale. The program then prints core formatting and query helpers, three modules'
 * service descriptors, and a client request saved to H2 and reloaded, whose derived labels come
 * through the registered beans. The UI session is closed last.
 */
package ru.selnovel.cbs.example;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.cfg.Configuration;

import com.vaadin.ui.UI;

import ru.selnovel.cbs.constants.SearchType;
import ru.selnovel.cbs.core.utils.BusinessServiceInfo;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.core.utils.GlobalVariables;
import ru.selnovel.cbs.core.utils.UIServices;
import ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean;
import ru.selnovel.cbs.hrmanagement.structure.entity.Department;
import ru.selnovel.cbs.hrmanagement.structure.entity.Staff;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestAttachment;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.RequestMail;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestAssoc;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestHistory;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestWork;
import ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean;
import ru.selnovel.cbs.portal.coredictionary.entity.Users;
import ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService;
import ru.selnovel.cbs.portal.i18n.PortalI18Provider;

/**
 * The README example: does the portal's part (stand-in data, a UI session, the persistence unit),
 * then runs core helpers, reads the service descriptors, saves and reloads a client request and
 * prints what it derives through the portal's services.
 */
public class Example {

    public static void main(String[] args) {
        Locale russian = new Locale("ru");
        PortalI18Provider texts = new PortalI18Provider();
        // Only the texts these helpers print are registered, each under a key named after the
        // class or the constant that uses it.
        texts.setProperty(russian, "ru.selnovel.cbs.core.utils.CommonUtils.hours", " ч. ");
        texts.setProperty(russian, "ru.selnovel.cbs.core.utils.CommonUtils.min", " мин.");
        texts.setProperty(russian, "ru.selnovel.cbs.constants.TextResourcesConstants.YES", "Да");
        texts.setProperty(russian, "ru.selnovel.cbs.constants.TextResourcesConstants.NO", "Нет");
        GlobalVariables.i18NProvider = texts;
        // Staff id 1 is both the author's employee and the request's trustee, and putDepartment
        // ties the same id to the IT department.
        Staff trustee = new Staff();
        trustee.setId(1L);
        trustee.setLabel("Ivanov I.");
        StructureBean.putStaff(trustee, "Иванов Иван Иванович");
        Department it = new Department();
        it.setId(10L);
        it.setLabel("ИТ-департамент");
        StructureBean.putDepartment(1L, new Date(0), it);
        // The author is saved into this UsersBean instance, and the same instance is registered
        // below, so lookups by bean name reach the saved user.
        UsersBean users = new UsersBean();
        Users author = new Users();
        author.setId(100L);
        author.setLogin("ivanov");
        author.setName("Иван Иванов");
        author.setEmployee(1L);
        users.save(author);
        // Beans are registered under their fully qualified class names.
        UIServices.registerBean("ru.selnovel.cbs.hrmanagement.structure.ejb.StructureBean", new StructureBean());
        UIServices.registerBean("ru.selnovel.cbs.portal.coredictionary.ejb.UsersBean", users);
        // State 200 has code "new" and label Новая; the request below is given state 200, so its
        // state label and code resolve to these.
        EntityClassService.putEntityState(200L, "new", "Новая");
        UI ui = PortalSession.open(russian);

        System.out.println("== Core helpers");
        // stodate takes day.month.year hours:minutes; 09:15 to 11:45 spans 2 h 30 min.
        Date opened = CommonUtils.stodate("17.12.2026 09:15");
        Date closed = CommonUtils.stodate("17.12.2026 11:45");
        System.out.println("interval 09:15-11:45: " + CommonUtils.getDateInterval(opened, closed));
        // From 1 December to 31 December is 30 days.
        System.out.println("days from 01.12 to 31.12: " + CommonUtils.getDateDifference(
                CommonUtils.stodate("01.12.2026 00:00"), CommonUtils.stodate("31.12.2026 00:00")));
        System.out.println("amount 1234.5: " + CommonUtils.doubleFormat(CommonUtils.stod("1234.5")));
        System.out.println("filter: " + CommonUtils.addWhereClause("state", ":state", SearchType.BOOLEAN, false));
        System.out.println("dao of ClientRequest: " + CommonUtils.getDaoByEntity(ClientRequest.class.getName()));

        System.out.println("== Business services");
        for (BusinessServiceInfo service : Arrays.asList(
                ru.selnovel.cbs.hrmanagement.structure.ServiceProperties.getProperties(),
                ru.selnovel.cbs.portal.coredictionary.ServiceProperties.getProperties(),
                ru.selnovel.cbs.itmanagement.helpdesk.ServiceProperties.getProperties())) {
            System.out.println(service.getCode() + " (" + service.getName() + "): " + service.getForms().size()
                    + " forms, beans " + service.getBeans() + ", jobs " + service.getJobs().size());
        }

        System.out.println("== Client request saved and reloaded (Hibernate, H2)");
        // Same Hibernate and H2 setup as the dictionary persistence test, but under its own
        // database name, with only the helpdesk entities this request needs.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.auto_quote_keyword", "true");
        for (Class<?> entity : Arrays.asList(ClientRequest.class, ClientRequestAssoc.class, ClientRequestHistory.class,
                ClientRequestWork.class, RequestMail.class, RequestAttachment.class)) {
            cfg.addAnnotatedClass(entity);
        }
        EntityManagerFactory emf = cfg.buildSessionFactory();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        ClientRequest request = new ClientRequest();
        request.setText("Подключить клиента к интернет-банку");
        request.setTrustee(1L);
        request.setAuthorId("IVANOV");
        request.setInitDate(opened);
        request.setEntitystate(200L);
        em.persist(request);
        em.getTransaction().commit();
        em.close();
        // A fresh EntityManager, so find reads the saved row back instead of returning the object
        // persisted above.
        em = emf.createEntityManager();
        ClientRequest loaded = em.find(ClientRequest.class, request.getId());
        System.out.println("request " + loaded.getId() + ": " + loaded.getText());
        System.out.println("state: " + loaded.getEntitystateLabel() + " (" + loaded.getEntitystateCode() + ")");
        System.out.println("trustee: " + loaded.getTrusteeName());
        System.out.println("author: " + loaded.getAuthorName() + ", department " + loaded.getDepartmentLabel());
        // resultText was never set, so false goes to getBooleanLabel.
        System.out.println("registered: " + CommonUtils.formatDate(loaded.getInitDate()) + ", answered: "
                + CommonUtils.getBooleanLabel(loaded.getResultText() != null));
        em.close();
        emf.close();
        // Closing the UI unlocks the session at the very end, after all output.
        PortalSession.close(ui);
    }
}
