/*
 * Fully qualified class names of the calendar list view and edit form, which ServiceProperties
 * registers.
 */
package ru.selnovel.cbs.portal.coredictionary.constants;

public class FormNames {

    public static final String CALENDAR_VIEW_IMPL = "ru.selnovel.cbs.portal.coredictionary.calendar.CalendarViewImpl";
    public static final String CALENDAR_FORM_EDIT_VIEW_IMPL = "ru.selnovel.cbs.portal.coredictionary.calendar.CalendarFormEditViewImpl";

}
