package ru.selnovel.cbs.core.utils;

/**
 * Этот класс содержит глобальные переменные системы
 */
public class GlobalVariables {
    /**
     * Null until some code assigns it; every reader shares this one static instance.
     */
    public static CbsI18Provider i18NProvider;
}
