package com.jain.addon.resource;

import java.util.Locale;

/**
 * Stand-in for the I18N provider interface of the JAIN Vaadin add-on, which no registry serves.
 * It holds only the two members that the CBS code calls.
 */
public interface I18NProvider {

    String getMessage(Locale locale, String key);

    String getMessage(Locale locale, String key, Object... params);
}
