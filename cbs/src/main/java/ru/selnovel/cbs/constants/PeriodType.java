package ru.selnovel.cbs.constants;

/**
 * Периоды для CommonUtils.getDateDifference.
 */
public enum PeriodType {
    DAY, WEEK, MONTH, YEAR
}
