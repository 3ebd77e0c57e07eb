/*
 * Extends I18NProvider with reading a locale's property by key, given a default value, and with
 * setting a key's label for a locale.
 */
package ru.selnovel.cbs.core.utils;

import com.jain.addon.resource.I18NProvider;

import java.util.Locale;

public interface CbsI18Provider extends I18NProvider {
     String getProperty(Locale locale, String key, String defaultValue);
     void setProperty(Locale locale, String key, String label);
}
