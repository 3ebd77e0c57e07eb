/*
 * Holds text resource codes for yes, no and class-not-found texts; each code is the fully
 * qualified name of its constant.
 */
package ru.selnovel.cbs.constants;

/**
 * Коды общих текстовых ресурсов.
 */
public class TextResourcesConstants {
    public static final String YES = "ru.selnovel.cbs.constants.TextResourcesConstants.YES";
    public static final String NO = "ru.selnovel.cbs.constants.TextResourcesConstants.NO";
    public static final String CLASSNOTFOUND = "ru.selnovel.cbs.constants.TextResourcesConstants.CLASSNOTFOUND";
}
