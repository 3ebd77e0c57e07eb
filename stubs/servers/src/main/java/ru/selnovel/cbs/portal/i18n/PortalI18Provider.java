package ru.selnovel.cbs.portal.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.selnovel.cbs.core.utils.CbsI18Provider;

/**
 * Stand-in for the CBS portal's text resource provider (not part of this project), the
 * CbsI18Provider the portal puts into GlobalVariables. The portal loads its texts from the
 * database; here they are set with setProperty, per language of the locale. A key with no text
 * gives the key itself; parameters fill {0}-style placeholders.
 */
public class PortalI18Provider implements CbsI18Provider {

    private final Map<String, Map<String, String>> texts = new ConcurrentHashMap<>();

    @Override
    public String getProperty(Locale locale, String key, String defaultValue) {
        Map<String, String> localeTexts = texts.get(locale.getLanguage());
        String text = localeTexts == null ? null : localeTexts.get(key);
        return text == null ? defaultValue : text;
    }

    @Override
    public void setProperty(Locale locale, String key, String label) {
        texts.computeIfAbsent(locale.getLanguage(), language -> new ConcurrentHashMap<>()).put(key, label);
    }

    @Override
    public String getMessage(Locale locale, String key) {
        return getProperty(locale, key, key);
    }

    @Override
    public String getMessage(Locale locale, String key, Object... params) {
        return MessageFormat.format(getMessage(locale, key), params);
    }
}
