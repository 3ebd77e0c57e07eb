/*
 * Fully qualified bean class names kept as string constants; ServiceProperties registers
 * CALENDAR_SCHEMA_BEAN.
 */
package ru.selnovel.cbs.portal.coredictionary.constants;

public class BeanNames {

    public static final String CALENDAR_SCHEMA_BEAN = "ru.selnovel.cbs.portal.coredictionary.ejb.CalendarSchemaBean";
    public static final String MENU_CONFIG_BEAN = "ru.selnovel.cbs.portal.coredictionary.ejb.MenuConfigBean";

}
