/*
 * String codes naming two enumerations, the calendar day type and the menu type.
 */
package ru.selnovel.cbs.portal.coredictionary.constants;

public class EnumerationCodes {

    public static final String CALENDAR_DAY_TYPE = "CalendarDayType";
    public static final String MENU_TYPE = "MenuType";

}
