/*
 * String codes for four entity classes, kept as constants so every caller uses one spelling.
 */
package ru.selnovel.cbs.portal.coredictionary.constants;

public class EntityClassCodes {

    public static final String GUIDES_UTILITY_CALENDAR = "GuidesUtilityCalendar";
    public static final String GUIDES_UTILITY_MENU_CONFIG = "GuidesUtilityMenuConfig";
    public static final String GUIDES_ROLES = "Roles";
    public static final String GUIDES_USERS = "Users";

}
