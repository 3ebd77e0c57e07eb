/*
 * Tests the value, date, string, list and query helpers of CommonUtils against fixed inputs.
 * Expected texts such as "1,234.50" rely on the English default locale. Dates are built in the
 * default time zone through the date helper. Each test pins exact outputs, including the cases for
 * null, empty, reversed or too small input, so any change to a helper's format fails a string
 * comparison.
 */
package ru.selnovel.cbs.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import ru.selnovel.cbs.constants.PeriodType;
import ru.selnovel.cbs.constants.SearchType;

/**
 * Conversions, dates, strings and lists, where clauses, privileged forms, dao names.
 * Surefire runs with an English default locale.
 */
public class CommonUtilsTest {

    /**
     * Takes a one-based month and subtracts one because GregorianCalendar months start at zero;
     * date(2026, 12, 17, 10) is 17 December 2026 at 10:00.
     */
    private static Date date(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month - 1, day, hour, 0).getTime();
    }

    @Test
    public void coreHelpersConvertFormatAndName() {
        assertEquals(Double.valueOf(1.5), CommonUtils.stod("1.5"));
        // Rounds to three decimals, so 1234.5678 becomes "1234.568"; doubleFormat instead adds
        // grouping and keeps two decimals.
        assertEquals("1234.568", CommonUtils.dtos(1234.5678));
        assertEquals("1,234.50", CommonUtils.doubleFormat(1234.5));
        assertEquals(Boolean.TRUE, CommonUtils.stob("1"));
        assertEquals("0", CommonUtils.btos(false));
        // Truncates rather than rounds: 2.9 becomes 2.
        assertEquals(Long.valueOf(2), CommonUtils.dtol(2.9));
        assertEquals(Integer.valueOf(0), CommonUtils.booleanToInteger(null));
        assertEquals("17.12.2026 10:00", CommonUtils.formatDate(date(2026, 12, 17, 10)));
        // The text form is day.month.year hours:minutes, and parsing it back gives the same
        // instant.
        assertEquals(date(2026, 12, 17, 10), CommonUtils.stodate("17.12.2026 10:00"));
        assertEquals(Long.valueOf(2), CommonUtils.getDateDifference(date(2026, 1, 1, 0), date(2026, 1, 3, 0)));
        assertEquals("Hello", CommonUtils.capitalize("hELLO"));
        assertEquals(Arrays.asList("a", "b"), CommonUtils.stringToList(CommonUtils.listToString(Arrays.asList("a", "b"))));
        assertEquals(" and code = :p1", CommonUtils.addWhereClause("code", ":p1", SearchType.EQUALS));
        assertTrue(CommonUtils.isFormByPrivilegy("Roles"));
        assertFalse(CommonUtils.isFormByPrivilegy("roles"));
        // Everything from the entity package on is replaced: a.b.entity.sub.Foo maps to the
        // package a.b.dao with the suffix Dao, and the sub package is dropped.
        assertEquals("a.b.dao.FooDao", CommonUtils.getDaoByEntity("a.b.entity.sub.Foo"));
    }

    @Test
    public void stodReadsEitherSeparatorUnderAnEnglishLocale() {
        assertEquals(Double.valueOf(1234.56), CommonUtils.stod("1234.56"));
        assertEquals(Double.valueOf(1.5), CommonUtils.stod("1,5"));
        // Text after the number is ignored, so "12abc" gives 12, while "abc", which has no digits,
        // gives null.
        assertEquals(Double.valueOf(12), CommonUtils.stod("12abc"));
        assertNull(CommonUtils.stod("abc"));
    }

    @Test
    public void dateDifferenceCountsWholePeriodsInEitherOrder() {
        Date jan1 = date(2026, 1, 1, 10);
        // Only whole days count: 10:00 on the 1st to 09:00 on the 3rd is 47 hours, so the result
        // is 1, and swapping the dates gives the same positive result.
        assertEquals(Long.valueOf(1), CommonUtils.getDateDifference(jan1, date(2026, 1, 3, 9)));
        assertEquals(Long.valueOf(1), CommonUtils.getDateDifference(date(2026, 1, 3, 9), jan1));
        // With a period type, 1 January to 15 March is 2 whole months, 1 January to 31 December is
        // 0 whole years, and 1 January to 14 January (12 days 14 hours) is 1 week.
        assertEquals(Long.valueOf(2), CommonUtils.getDateDifference(jan1, date(2026, 3, 15, 0), PeriodType.MONTH));
        assertEquals(Long.valueOf(0), CommonUtils.getDateDifference(jan1, date(2026, 12, 31, 0), PeriodType.YEAR));
        assertEquals(Long.valueOf(1), CommonUtils.getDateDifference(jan1, date(2026, 1, 14, 0), PeriodType.WEEK));
        // A null date gives 0.
        assertEquals(Long.valueOf(0), CommonUtils.getDateDifference(null, jan1));
    }

    @Test
    public void dateIntervalListsNonZeroComponents() {
        // Without a portal session the unit names are null text resources.
        assertEquals("1null2null3null4null", CommonUtils.getDateInterval(93784000L));
        // 93784000 ms is 1 day, 2 hours, 3 minutes and 4 seconds, which gives 1, 2, 3, 4; 7204000
        // ms is 2 hours and 4 seconds, and components equal to zero are left out.
        assertEquals("2null4null", CommonUtils.getDateInterval(7204000L));
        // A length under one second, or any negative length, gives the empty string.
        assertEquals("", CommonUtils.getDateInterval(999L));
        assertEquals("", CommonUtils.getDateInterval(-5000L));
        Date begin = date(2026, 1, 1, 10);
        Calendar end = Calendar.getInstance();
        end.setTime(begin);
        end.add(Calendar.MINUTE, 5);
        assertEquals("5null", CommonUtils.getDateInterval(begin, end.getTime()));
        // A null end point also gives the empty string.
        assertEquals("", CommonUtils.getDateInterval(null, begin));
    }

    @Test
    public void whereClauseBooleanBranchAndTypesWithoutCase() {
        assertEquals(" and flag = :p", CommonUtils.addWhereClause("flag", ":p", SearchType.BOOLEAN, true));
        // A false or null flag also matches rows where the column is null; true matches equality
        // only, and passing no value adds nothing.
        assertEquals(" and ( flag = :p OR flag is null )", CommonUtils.addWhereClause("flag", ":p", SearchType.BOOLEAN, false));
        assertEquals(" and ( flag = :p OR flag is null )", CommonUtils.addWhereClause("flag", ":p", SearchType.BOOLEAN, null));
        assertEquals("", CommonUtils.addWhereClause("flag", ":p", SearchType.BOOLEAN));
        // LIKE upper-cases both the column and the parameter, so the search ignores case.
        assertEquals(" and upper(name) like upper( :n )", CommonUtils.addWhereClause("name", ":n", SearchType.LIKE, "x"));
    }

    @Test
    public void stringsAndListsOnNullOneAndSeveral() {
        // Both null and empty input give null, not an empty list.
        assertNull(CommonUtils.stringToList(null));
        assertNull(CommonUtils.stringToList(""));
        assertEquals(Collections.singletonList("a"), CommonUtils.stringToList("a"));
        assertEquals(Arrays.asList("a", "b", "c"), CommonUtils.stringToList("a;b;c", ";"));
        assertEquals("", CommonUtils.listToString(null));
        // A single element gets no separator; several elements are joined by the given separator.
        assertEquals("7", CommonUtils.listToString(Collections.singletonList(7L), ";"));
        assertEquals("1;2", CommonUtils.listToString(Arrays.asList(1, 2), ";"));
    }
}
