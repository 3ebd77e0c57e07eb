/*
 * Russian weekday display names, Monday through Sunday, returned by CalendarSchema's day getters
 * as fixed captions beside each day's type.
 */
package ru.selnovel.cbs.portal.coredictionary.constants;

public class DayNames {

    public static final String MONDAY = "Понедельник";
    public static final String TUESDAY = "Вторник";
    public static final String WEDNESDAY = "Среда";
    public static final String THURSDAY = "Четверг";
    public static final String FRIDAY = "Пятница";
    public static final String SATURDAY = "Суббота";
    public static final String SUNDAY = "Воскресение";

}
