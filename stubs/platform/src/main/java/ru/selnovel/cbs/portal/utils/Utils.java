package ru.selnovel.cbs.portal.utils;

import java.util.Date;

import com.vaadin.server.VaadinSession;
import com.vaadin.ui.UI;

/**
 * Stand-in for the CBS portal's Utils (not part of this project), which CommonUtils reaches by
 * class name. Session attributes live in the Vaadin session of the current UI; the current date is
 * the session's operational date (attribute "currentDate") when one is set, else the system date.
 */
public class Utils {

    private static VaadinSession session() {
        UI ui = UI.getCurrent();
        return ui == null ? null : ui.getSession();
    }

    public static void setSessionAttribute(String name, Object value) {
        VaadinSession session = session();
        if (session != null) {
            session.setAttribute(name, value);
        }
    }

    public static Object getSessionAttribute(String name) {
        VaadinSession session = session();
        return session == null ? null : session.getAttribute(name);
    }

    public static Date getCurrentDate() {
        Object date = getSessionAttribute("currentDate");
        return date instanceof Date ? (Date) date : new Date();
    }
}
