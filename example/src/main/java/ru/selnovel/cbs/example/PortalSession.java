package ru.selnovel.cbs.example;

import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.vaadin.server.DefaultDeploymentConfiguration;
import com.vaadin.server.ServiceException;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.server.VaadinServletService;
import com.vaadin.server.VaadinSession;
import com.vaadin.ui.UI;

/**
 * The portal's part: a Vaadin UI, current in this thread, in a locked session with a locale, as
 * the portal has while it serves a request.
 */
public class PortalSession {

    public static UI open(Locale locale) {
        VaadinServletService service;
        try {
            service = new VaadinServletService(new VaadinServlet(),
                    new DefaultDeploymentConfiguration(PortalSession.class, new Properties()));
        } catch (ServiceException e) {
            throw new IllegalStateException(e);
        }
        final Lock lock = new ReentrantLock();
        VaadinSession session = new VaadinSession(service) {
            @Override
            public Lock getLockInstance() {
                return lock;
            }
        };
        session.lock();
        VaadinSession.setCurrent(session);
        session.setLocale(locale);
        UI ui = new UI() {
            @Override
            protected void init(VaadinRequest request) {
            }
        };
        ui.setSession(session);
        UI.setCurrent(ui);
        return ui;
    }

    /**
     * Ends the request: the session is unlocked, which runs the tasks queued with UI.access.
     */
    public static void close(UI ui) {
        VaadinSession session = ui.getSession();
        UI.setCurrent(null);
        try {
            session.unlock();
        } finally {
            VaadinSession.setCurrent(null);
        }
    }
}
