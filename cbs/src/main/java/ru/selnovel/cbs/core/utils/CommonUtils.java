/*
 * Static helpers used across the application: reflective lookup of fields, annotations and getters
 * on entity classes; conversions among strings, numbers, booleans and dates; SQL where-fragment
 * building; calendar arithmetic; and thin delegates that reach UIServices, EntityClassService and
 * the portal Utils class only by name, through the invokeMethod family. Failures in those
 * reflective paths go to raiseApplicationError, which stores a flag through the reflective
 * setSessionAttribute and then throws CbsApplicationException. Message and unit texts come from
 * getTextResourcebyCode, which needs a current Vaadin UI with a locale and
 * GlobalVariables.i18NProvider. Without a UI, session attributes are neither read nor written and
 * text lookups yield null.
 */
package ru.selnovel.cbs.core.utils;

import com.vaadin.ui.UI;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.persistence.Transient;
import javax.sql.DataSource;

import org.apache.commons.lang3.text.WordUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selnovel.cbs.constants.CbsDataSources;
import ru.selnovel.cbs.constants.PeriodType;
import ru.selnovel.cbs.constants.SearchType;
import ru.selnovel.cbs.constants.TextResourcesConstants;
import ru.selnovel.cbs.core.annotation.AnnotationInfo;
import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.entity.Stand;
import ru.selnovel.cbs.core.exceptions.CbsApplicationException;
import ru.selnovel.cbs.core.exceptions.CbsException;
import ru.selnovel.cbs.core.interfaces.IBaseBean;
import ru.selnovel.cbs.core.interfaces.IGenericBean;

/**
 * Классы прослойка для переноса общих методов с портального класса ru.selnovel.cbs.portal.utils.Utils
 * Нужно вызывать через рефлексию, так как к коду текущего класса могут не подключаться портальные классы
 */
public class CommonUtils {

    /**
     * Used only by getAnnotationInfo, to log a class name that could not be loaded.
     */
    private static final Logger logger = LoggerFactory.getLogger(CommonUtils.class);

    /**
     * Fully qualified name of this class, kept as a literal and used as the prefix of the
     * text-resource codes built here. For example, the days suffix is looked up under this name
     * followed by ".days", and the same holds for hours, minutes, seconds and several error
     * messages.
     */
    private static String thisClass = "ru.selnovel.cbs.core.utils.CommonUtils";

    /**
     * Возвращает поле класса entitycl в соответствии с именем поля. Наследуется.
     *
     * @param entitycl   класс, в котором смотреть поле
     * @param fieldName   имя поля
     * @return Field      возвращает поле по полному имени
     */
    public static Field getEntityColumnField(Class entitycl, String fieldName) {
        // Searches from entitycl upward. getDeclaredField sees fields of any visibility, but only
        // those declared on that exact class, so a miss moves to the superclass. The walk ends at
        // Object, whose superclass is null, and then returns null. A SecurityException stops the
        // search at once with null, without trying the superclasses.
        try
        {
            return entitycl.getDeclaredField(fieldName);
        } catch (SecurityException e) {
            return null;
        } catch (NoSuchFieldException e) {
            if (entitycl.getSuperclass() != null)
                return getEntityColumnField(entitycl.getSuperclass(),fieldName);
        }
        return null;
    }

    /**
     * Проверка, есть ли в классе nameClassEntity property, у которого есть аннотация annotation
     * @param nameClassEntity - класс, в котором проверяем
     * @param property - property, которое проверяем
     * @param annotation - аннотация, наличие которой проверяется
     * @return - true если аннотация есть
     */
    public static boolean checkAnnotation(Class nameClassEntity, String property, Class annotation) {
        // Uses the same upward walk as getEntityColumnField. The first class in the chain that
        // declares a field with this name decides the answer, so a subclass field that shadows a
        // superclass field of the same name is the one checked. Returns false when no class
        // declares the field or when a SecurityException is raised.
        boolean isAnnotationPresent = false;
        try {
            Field field = nameClassEntity.getDeclaredField(property);
            isAnnotationPresent = field.isAnnotationPresent(annotation);
            return isAnnotationPresent;
        } catch (SecurityException e) {
            return isAnnotationPresent;
        } catch (NoSuchFieldException e) {
            if (nameClassEntity.getSuperclass() != null)
                return checkAnnotation(nameClassEntity.getSuperclass(),property,annotation);
        }
        return false;
    }

    /**
     * Reports whether the named field, looked up on the class or its superclasses, carries the JPA
     * Transient annotation, which marks it as not persisted.
     */
    public static boolean checkAnnotationTransient(Class nameClassEntity, String property) {
        return checkAnnotation(nameClassEntity, property, Transient.class);
    }

    /**
     * Получение аннотации AnnotationInfo
     * @param cls - класс, аннотацию которого надо получить
     * @return - AnnotationInfo
     */
    public static AnnotationInfo getAnnotationInfo(String cls){
        // A null name yields null before any class loading is tried.
        if (cls == null)
            return null;

        AnnotationInfo annotationInfo = null;
        try {
            // cls must be a fully qualified class name for Class.forName. A missing class is
            // logged at info level, and any other exception from the AnnotationInfo constructor is
            // printed. Both cases return null, so callers cannot tell a missing class from a class
            // whose annotation could not be read.
            Class clz = Class.forName(cls);
            annotationInfo = new AnnotationInfo(clz);
        } catch (ClassNotFoundException e) {
            logger.info(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return annotationInfo;
    }

    /**
     * Возвращает описание класса по его аннотации
     * @param cls - класс
     * @return String - описние класса
     */
    public static String getAnnotationInfoDescription(String cls){
        AnnotationInfo annotationInfo = getAnnotationInfo(cls);
        if (annotationInfo != null) {
            // A non-empty text-resource code wins and is resolved for the current UI locale;
            // otherwise the plain description stored in the annotation is returned. Null comes
            // back when the class cannot be loaded, or when the resource lookup has no UI to use.
            if (annotationInfo.getTextResourceCode() != null && !annotationInfo.getTextResourceCode().equals(""))
                return getTextResourcebyCode(annotationInfo.getTextResourceCode());
            else
                return annotationInfo.getDescription();
        }
        else {
            return null;
        }
    }

    /**
     * Возвращает список всех полей класса с учетом наследования
     */
    public static List<Field> getAllFields(Class entitycl, List<Field> fields)
    {
        // Appends to the caller's list and returns that same list, so a fresh ArrayList is the
        // normal argument. Fields are added class by class from entitycl up to Object, subclass
        // fields first, including private and static ones. A field name declared at two levels
        // therefore appears twice.
        fields.addAll(Arrays.asList(entitycl.getDeclaredFields()));

        if (entitycl.getSuperclass() != null) {
            return getAllFields(entitycl.getSuperclass(), fields);
        }

        return fields;
    }

    /**
     * Поэлементное сравнение двух объектов
     * @param object1 - первый объект
     * @param object2 - второй объект
     * @return true - объекты равны
     */
    public static Boolean checkObjectsEquals(Object object1, Object object2, Class clz){
        // Compares without printing any differences.
        return checkObjectsEquals(object1, object2, clz, false);
    }

    /**
     * Returns true only when no compared field differs; fields whose getters cannot be found or
     * called are left out of the comparison.
     */
    public static Boolean checkObjectsEquals(Object object1, Object object2, Class clz, Boolean bShowDifference){
        Boolean bEquals = true;
        // Fields are taken from clz, not from the objects' runtime classes, so clz decides which
        // properties are compared. Both objects must be non-null, because their classes are read
        // for every field.
        List<Field> fieldList = getAllFields(clz, new ArrayList<Field>());

        for (Field field : fieldList)
            if (field != null){
                try {
                    // получаем методы до обработки исключений
                    Method method1 = object1.getClass().getMethod("get" + WordUtils.capitalize(field.getName()));
                    // The getter name is "get" plus the field name with its first letter
                    // upper-cased, so field amount gives getAmount. If either object has no such
                    // public getter (for example, a field exposed only through an is-prefixed
                    // getter), NoSuchMethodException is printed and the field is skipped, so it
                    // never makes the result false.
                    Method method2 = object2.getClass().getMethod("get" + WordUtils.capitalize(field.getName()));
                    try {
                        // вызываем методы
                        Object value1 = method1.invoke(object1);
                        Object value2 = method2.invoke(object2);

                        // Null-safe comparison: two nulls count as equal and a single null
                        // differs; otherwise the first value's equals decides. For example,
                        // BigDecimal 1.0 against 1.00 differs, because BigDecimal.equals also
                        // compares scale.
                        if((value1 == null && value2 != null) || (value1 != null && value2 == null) || (value1 != null && value2 != null && !value1.equals(value2))) {
                            // The loop does not stop at the first difference, so with
                            // bShowDifference every changed field is printed to standard output as
                            // a before/after pair.
                            bEquals = false;
                            if (bShowDifference)
                                System.out.println("======== " + field.getName() + " changed: before = "+value1+" after  = "+value2);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        return bEquals;
    }

    public static String getBooleanLabel(Boolean value) {
        // Null is shown the same way as false, as the NO text resource.
        return (value!=null && value) ? getTextResourcebyCode(TextResourcesConstants.YES) : getTextResourcebyCode(TextResourcesConstants.NO);
    }

    /**
     * Добавление к строке sql sqlColumn searchtype param.
     * Например, вид строки: and probability >= 0.5
     *
     * @param sqlColumn    имя колонки
     * @param searchtype   оператор сравнения
     * @param param        с чем сравнивать
     *
     * @return sql строка и условием where
     */
    public static String addWhereClause(String sqlColumn, String param, SearchType searchtype)
    {
        // Each fragment starts with " and " so it can be appended after an existing where
        // condition. Column and param are pasted into the SQL text as given, so param must already
        // be a valid SQL expression or bind placeholder: ("probability", "0.5", GREATER_OR_EQUAL)
        // gives " and probability >= 0.5". EQUALS_UPPER and LIKE upper-case both sides for a
        // case-insensitive match. A search type without a case here yields "", adding no
        // condition.
        String sAddWhereClause = "";
        switch (searchtype)
        {
        case EQUALS:            sAddWhereClause = " and " + sqlColumn + " = " + param; break;
        case EQUALS_UPPER:      sAddWhereClause = " and upper(" + sqlColumn + ") = upper(" + param + ")"; break;
        case LIKE:              sAddWhereClause = " and upper(" + sqlColumn + ") like upper( " + param + " )"; break;
        case GREATER:           sAddWhereClause = " and " + sqlColumn + " > " + param; break;
        case LESSER:            sAddWhereClause = " and " + sqlColumn + " < " + param; break;
        case GREATER_OR_EQUAL:  sAddWhereClause = " and " + sqlColumn + " >= " + param; break;
        case LESSER_OR_EQUAL:   sAddWhereClause = " and " + sqlColumn + " <= " + param; break;
        default: break;
        }
        return sAddWhereClause;
    }

    public static String addWhereClause(String sqlColumn, String param, SearchType searchtype, Object value)
    {
        String sAddWhereClause = "";
        switch (searchtype)
        {
            case EQUALS:            sAddWhereClause = " and " + sqlColumn + " = " + param; break;
            case EQUALS_UPPER:      sAddWhereClause = " and upper(" + sqlColumn + ") = upper(" + param + ")"; break;
            case LIKE:              sAddWhereClause = " and upper(" + sqlColumn + ") like upper( " + param + " )"; break;
            case GREATER:           sAddWhereClause = " and " + sqlColumn + " > " + param; break;
            case LESSER:            sAddWhereClause = " and " + sqlColumn + " < " + param; break;
            case GREATER_OR_EQUAL:  sAddWhereClause = " and " + sqlColumn + " >= " + param; break;
            case LESSER_OR_EQUAL:   sAddWhereClause = " and " + sqlColumn + " <= " + param; break;
            // BOOLEAN is the only case that reads value. For true it compares plainly; for false
            // or null it also accepts rows where the column is null, so ("active", ":p", BOOLEAN,
            // false) gives " and ( active = :p OR active is null )".
            case BOOLEAN: {
                if (value != null && (Boolean) value) {
                    sAddWhereClause = " and " + sqlColumn + " = " + param;
                } else {
                    sAddWhereClause = " and ( " + sqlColumn + " = " + param + " OR " + sqlColumn + " is null )";
                }
                break;

            }
            default: break;
        }
        return sAddWhereClause;
    }

    /**
     * Получение строки с описанием интервала между двумя датами
     * В строке дни, часы, минуты и секунды, но в случае, если один из интервалов имеет 0 значение,
     * то такой интервал не выводится.
     */
    public static String getDateInterval(Date beginTime, Date endTime){
        // Applies the time-zone correction described in the Long overload.
        return getDateInterval(beginTime, endTime, true);
    }
    public static String getDateInterval(Date beginTime, Date endTime, Boolean isCheckTimeZone){
        // Either date being null gives "". The difference is end minus begin, so an end before the
        // begin gives a negative count, which also yields "".
        if (beginTime != null && endTime != null){
            Long milliseconds = endTime.getTime() - beginTime.getTime();

            return getDateInterval(milliseconds, isCheckTimeZone);
        }
        else {
            return "";
        }
    }
    public static String getDateInterval(Long milliseconds){
        return getDateInterval(milliseconds, true);
    }
    /**
     * milliseconds must be non-null, because it is unboxed in the comparison. Zero or negative
     * durations give "".
     */
    public static String getDateInterval(Long milliseconds, Boolean isCheckTimeZone){
        String dateInterval="";
        if (milliseconds > 0){
            // The duration is turned into an instant that many milliseconds after the epoch, and
            // that instant's calendar fields are read as days, hours, minutes and seconds.
            Calendar calculate = Calendar.getInstance();

            // Calendar.getInstance uses the default time zone, which would shift the hour by the
            // zone offset. Subtracting the offset in effect 5 ms after the epoch cancels that
            // shift; in a UTC+3 zone, 3600000 ms would otherwise read as hour 4 instead of hour 1.
            // With isCheckTimeZone false the shift is kept.
            if (isCheckTimeZone)
                calculate.setTime(new Date(milliseconds - calculate.getTimeZone().getOffset(5)));
            else
                calculate.setTime(new Date(milliseconds));

            dateInterval = "";

            // DAY_OF_YEAR counts from 1, so one is subtracted. For example, 90061000 ms reads as
            // day 2, hour 1, minute 1, second 1 and gives 1 day, 1 hour, 1 minute and 1 second,
            // each number followed by its unit text. Zero parts are left out and leftover
            // milliseconds are dropped. Only the day of the year is read, so a duration of 365
            // days or more loses whole years.
            if((calculate.get(Calendar.DAY_OF_YEAR)-1)>0)
                dateInterval = dateInterval + (calculate.get(Calendar.DAY_OF_YEAR) - 1) + getTextResourcebyCode(thisClass + ".days");
            if(calculate.get(Calendar.HOUR_OF_DAY)>0)
                dateInterval = dateInterval + calculate.get(Calendar.HOUR_OF_DAY) + getTextResourcebyCode(thisClass + ".hours");
            if(calculate.get(Calendar.MINUTE)>0)
                dateInterval = dateInterval + calculate.get(Calendar.MINUTE) + getTextResourcebyCode(thisClass + ".min");
            if(calculate.get(Calendar.SECOND)>0)
                dateInterval = dateInterval + calculate.get(Calendar.SECOND) + getTextResourcebyCode(thisClass + ".sec");
        }
        return dateInterval;
    }

    /**
     * Расчет разности двух дат
     * @param begDate начальная дата
     * @param endDate дата окончания
     * @return количество дней между датами.
     */
    public static Long getDateDifference(Date begDate, Date endDate) {
        // Counts whole days.
        return getDateDifference(begDate, endDate, PeriodType.DAY);
    }

    /**
     * Расчет разности двух дат
     * @param begDate начальная дата
     * @param endDate дата окончания
     * @param periodType интервал (день, неделя, месяц, год)
     * @return количество временных интервалов между датами.
     */
    public static Long getDateDifference(Date begDate, Date endDate, PeriodType periodType) {
        // The day-of-year field is also kept for any period type without a case in the switch.
        int field = Calendar.DAY_OF_YEAR;
        Long count = 0L;

        if (begDate != null && endDate != null) {
            switch (periodType){
                case DAY: field = Calendar.DAY_OF_YEAR; break;
                case WEEK: field = Calendar.WEEK_OF_YEAR; break;
                case MONTH: field = Calendar.MONTH; break;
                case YEAR: field = Calendar.YEAR; break;
            }

            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(endDate);
            c2.setTime(begDate);

            Calendar gc1, gc2;
            // The dates are ordered so that gc1 is the earlier one, which makes the result the
            // same whichever argument comes first and never negative. The clones leave c1 and c2
            // unchanged.
            if (c2.after(c1)) {
                gc1 = (Calendar) c1.clone();
                gc2 = (Calendar) c2.clone();
            } else {
                gc1 = (Calendar) c2.clone();
                gc2 = (Calendar) c1.clone();
            }
            // Counts whole periods by stepping the earlier date forward one unit at a time while
            // it does not pass the later one, so the time of day matters. From day 1 12:00 to day
            // 3 11:00, the first step reaches day 2 12:00 (count 1) and the second reaches day 3
            // 12:00, which is past the end, giving 1. Equal dates or a null argument give 0, and
            // the loop runs once per counted period.
            gc1.add(field, 1);
            while (gc1.compareTo(gc2) <= 0) {
                count++;
                gc1.add(field, 1);
            }
        }
        return count;
    }

    /**
     * Преобразование строки в число с плавающей точкой, если это возможно
     *
     * @param value   строка для преобразования
     */
    public static Double stod(String value)
    {
        // value must be non-null, because contains is called on it before parsing.
        DecimalFormat formatter = (DecimalFormat)DecimalFormat.getInstance();
         DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
         char sep = symbols.getDecimalSeparator();
         // The separator is switched only when the value uses the other one than the default
         // locale: a dot under a ',' locale, or a comma under a '.' locale.
         if(value.contains(".") && sep == ','){
              // The replacement symbols start from the default locale and change only the decimal
              // separator, so the grouping character stays as it was.
              DecimalFormatSymbols custom = new DecimalFormatSymbols();
              custom.setDecimalSeparator( '.' );
              formatter.setDecimalFormatSymbols( custom );
          }
         if(value.contains(",") && sep == '.'){
             DecimalFormatSymbols custom = new DecimalFormatSymbols();
             custom.setDecimalSeparator( ',' );
             formatter.setDecimalFormatSymbols( custom );
         }

         // parse reads the longest valid prefix, so "12abc" gives 12.0. Text with no leading
         // number, including "", throws ParseException and gives null. The parse result may be a
         // Long or a Double; doubleValue turns either into a Double.
         try {
             return formatter.parse( value ).doubleValue();
         }
         catch( IllegalArgumentException e )
         {
             return null;
         } catch (ParseException e) { return null; }
    }

    /**
     * Преобразование числа с плавающей точкой в строку
     *
     * @param value   значение для преобразования
     */
    public static String dtos(Double value)
    {
        // Formats with the default locale's decimal separator and no grouping. The default pattern
        // keeps at most three fraction digits, so 1234.5678 becomes 1234.568 under an English
        // locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);
        return formatter.format(value);
    }

    /**
     * Преобразование строки в boolean, если это возможно
     *
     * @param value   строка для преобразования
     */
    public static Boolean stob(String value)
    {
        // Only the exact strings "1" and "0" are recognised; anything else, such as "true", " 1"
        // or "", gives null. btos below is its inverse, and null stays null there too.
        if ( value != null && !value.equals("") )
        {
            if ( value.equals("1") ) return true;
            if ( value.equals("0") ) return false;
        }
        return null;
    }

    /**
     * Преобразование boolean в строку
     *
     * @param value   значение для преобразования
     */
    public static String btos(Boolean value)
    {
        if ( value != null )
        {
            if (value) return "1";
            return "0";
        }
        return null;
    }

    /**
     * Преобразование int в float
     *
     * @param value   значение для преобразования
     */
    public static Float itof(int value)
    {
        return (float) value;
    }

    /**
     * Преобразование float в int
     *
     * @param value   значение для преобразования
     */
    public static int ftoi(float value)
    {
        // Math.round rounds halves toward positive infinity: 2.5f gives 3 and -2.5f gives -2.
        // Values beyond the int range are clamped to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return Math.round(value);
    }

    /**
     * Преобразование Long в Double
     *
     * @param value  значение для преобразования
     */
    public static Double ltod(Long value)
    {
        // value must be non-null; unlike dtol, there is no null check.
        return value.doubleValue();
    }

    /**
     * Преобразование Double в Long
     *
     * @param value   значение для преобразования
     */
    public static Long dtol(Double value)
    {
        // longValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        if ( value == null )
            return null;
        else
            return value.longValue();
    }

    /**
     * Преобразование Boolean в Integer
     *
     * @param value   значение для преобразования
     */
    public static Integer booleanToInteger(Boolean value)
    {
        // Null maps to 0, the same as false, so the result never tells null from false.
        if (value==null) return  0;
        else if (value) return 1;
        else if (!value) return 0;
        else return null;
    }

    /**
     * Преобразование Integer в Boolean
     *
     * @param value   значение для преобразования
     */
    public static Boolean integerToBoolean(Integer value) {
        // Only 1 and 0 are mapped. Any other number, such as 2 or -1, gives null, as does null
        // itself.
        if (value == null)
            return null;
        else if (value==1)
            return true;
        else if (value==0)
            return false;
        else
            return null;
    }


    public static String doubleFormat(Double sValue)
    {
        // The pattern forces exactly two fraction digits, and the grouping calls add groups of
        // three using the default locale's separators, so 1234567.891 gives 1,234,567.89 under an
        // English locale. DecimalFormat rounds half-even by default, so 0.125 gives 0.12. Null is
        // printed as zero with two decimals.
        String sFormat="#0.00";

        DecimalFormatSymbols dfs= new DecimalFormatSymbols(Locale.getDefault());
        DecimalFormat df= new DecimalFormat( sFormat, dfs );

        df.setGroupingSize( 3 );
        df.setGroupingUsed( true );
        df.setMaximumFractionDigits(2);

        if ( sValue != null )
            return df.format( sValue );
        else
            return df.format( 0 );
    }

    /**
     * Преобразование типа java.util.Date в type sql.Date
     *
     * @param value  значение для преобразования
     */
    public static java.sql.Date utilDateToSqlDate (Date value)
    {
        // The three utilDateTo conversions keep the same millisecond instant and only change the
        // JDBC type; null stays null.
        if ( value != null )
        {
            return new java.sql.Date(value.getTime());
        }
        return null;
    }

    /**
     * Преобразование типа java.util.Date в type sql.Timestamp
     *
     * @param value  значение для преобразования
     */
    public static Timestamp utilDateToSqlTimestamp (Date value)
    {
        if ( value != null )
        {
            return new Timestamp(value.getTime());
        }
        return null;
    }

    /**
     * Преобразование типа java.util.Date в type sql.Time
     *
     * @param value  значение для преобразования
     */
    public static Time utilDateToSqlTime (Date value)
    {
        if ( value != null )
        {
            return new Time(value.getTime());
        }
        return null;
    }


    /**
     * Меняем часы/минуты/секунды у даты
     * @param date - исходная дата
     * @param hour - часы
     * @param minute - минуты
     * @param second - секунды
     * @param millisecond - миллисекунды
     * @return - дата
     */
    public static Date setTimeToDate(Date date, int hour, int minute, int second, int millisecond){
        // A null date returns null before any calendar is built.
        if (date == null)
            return null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Fields are set in the default time zone, and the calendar is lenient by default, so
        // out-of-range values roll over; hour 24, for example, becomes hour 0 of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);

        return calendar.getTime();
    }

    /**
     * Возвращает дату + incDay дней.
     * Перемещение даты на нужное кол-во дней.
     *
     * @param date        - исходная дата
     * @param incDay     - заданное кол-во дней
     * @return            - полученная дата
     */
    public static Date addDay(Date date, int incDay){
        // date must be non-null. Adding to the day of year carries across month and year ends, and
        // a negative incDay moves backward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, incDay);
        return calendar.getTime();
    }


    /**
     * Возвращает дату с времнем 00:00:00:000
     * @param date - исходная дата
     * @return date - начальная дата
     */
    public static Date getBeginDate(Date date) {
        // Together with getEndDate, this gives the first and last millisecond of the date's
        // calendar day in the default time zone, so a range from one to the other covers the whole
        // day inclusively.
        return setTimeToDate(date, 0, 0, 0, 0);
    }


    /**
     * Возвращает дату с времнем 23:59:59:999
     * @param date - исходная дата
     * @return date - конечная дата
     */
    public static Date getEndDate(Date date) {
        return setTimeToDate(date, 23, 59, 59, 999);
    }

    /**
     * Преобразование даты в строку с форматом по умолчанию dd.MM.yyyy HH:mm
     *
     * @param value   дата для преобразования
     */

    public static String formatDate(Date value)
    {
       return formatDate(value, "dd.MM.yyyy HH:mm");
    }

    /**
     * Преобразование даты в строку по заданной маске
     *
     * @param value      дата для преобразования
     * @param dateFormat маска строки
     */
    public static String formatDate(Date value, String dateFormat)
    {
        // A new SimpleDateFormat is built on every call, because SimpleDateFormat keeps mutable
        // parsing state and is not meant to be shared between threads. The pattern is checked
        // before the null test, so a bad pattern throws even for a null value.
        SimpleDateFormat dtmdateFormat = new SimpleDateFormat(dateFormat);
        if ( value != null )
            return dtmdateFormat.format(value);
        else
            return null;
    }

    /**
     * Преобразование строки в дату
     *
     * @param value  строка для преобразования
     */
    public static Date stodate(String value)
    {
        return stodate(value, "dd.MM.yyyy HH:mm");
    }

    /**
     * Преобразование строки в дату по заданному формату
     *
     * @param value  строка для преобразования
     * @param dateFormat Формат строки
     */
    public static Date stodate(String value, String dateFormat) {
        // SimpleDateFormat is lenient and parses only a leading match, so day 32 rolls into the
        // next month and text after the pattern is ignored. A parse failure prints its stack trace
        // and gives null, as does null input.
        SimpleDateFormat dtmdateFormat = new SimpleDateFormat(dateFormat);

        if (value != null)
        {
            try
            {
                return dtmdateFormat.parse( value );
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        else
            return null;
    }

    /**
     * Приводим первую букву строки к заглавной, остальные к строчным
     * @param str - строка
     * @return - полученная из str строка с большой первой буквой
     */
    public static String capitalize(String str) {
        // Null or empty input gives "" rather than null. The rest of the string is lower-cased, so
        // "hELLO wORLD" gives "Hello world"; case conversion uses the default locale.
        if (str == null || str.equals(""))
            return "";

        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Преобразование String в List
     * @param str - строка
     * @return - список значений
     */
    public static List<String> stringToList(String str) {
        // The default delimiter is the control character with code 1, the same one listToString
        // uses, so a list joined there splits back here.
        return stringToList(str, "\001");
    }
    public static List<String> stringToList(String str, String delim) {
        if (str == null || str.equals(""))
            return null;

        // delim is a regular expression for String.split, so characters such as "." or "|" need
        // escaping. Trailing empty parts are dropped: "a,b,," split on "," gives [a, b]. Null or
        // "" gives null, not an empty list. The result is a fresh, mutable ArrayList.
        List<String> result = new ArrayList<>(Arrays.asList(str.split(delim)));
        return result;
    }

    /**
     * Преобразование List в String
     * @param list - список значений
     * @return - полученный из list String (разделитель \001)
     */
    public static String listToString(List list) {
        return listToString(list, "\001");
    }
    public static String listToString(List list, String delim) {
        StringBuilder str = new StringBuilder();

        if (list != null && list.size() > 0) {
            // A single element is returned through its own toString, skipping the builder; null or
            // empty lists give "". Otherwise elements are joined with delim, so [a, b, c] with ","
            // gives "a,b,c", and a null element in a longer list is written as "null".
            if (list.size() == 1) {
                return list.get(0).toString();
            }

            boolean first = true;
            for (Object aList : list) {
                if (!first) {
                    str.append(delim);
                }
                first = false;
                str.append(aList);
            }
        }
        return str.toString();
    }

    /**
     * Перечисления, формы ввода которых не на саморегистрации а через страницу администрирования
     * @param entityClassCode - EntityClass.Code
     */
    public static Boolean isFormByPrivilegy(String entityClassCode) {
        // Exact, case-sensitive match against a fixed set of entity class codes. entityClassCode
        // must be non-null, because equals is called on it.
        if (entityClassCode.equals("Users") || entityClassCode.equals("UserGroups") ||
                entityClassCode.equals("Roles") || entityClassCode.equals("EntityClass") ||
                entityClassCode.equals("ComponentSystem") || entityClassCode.equals("StandSystem") ||
                entityClassCode.equals("Filials") || entityClassCode.equals("Enumeration") ||
                entityClassCode.equals("RegistryKey") || entityClassCode.equals("UserKey") ||
                entityClassCode.equals("GuidesSignatureType") || entityClassCode.equals("GuidesCertificatesOfUsers") ||
                entityClassCode.equals("GuidesCertificateStore") || entityClassCode.equals("DocumentsChangePrivileges") ||
                entityClassCode.equals("EmailServer") || entityClassCode.equals("GuidesCalculateObject") ||
                entityClassCode.equals("GuidesUtilityPatternSequence") || entityClassCode.equals("GuidesUtilityPatternGeneratingNumber") ||
                entityClassCode.equals("GuidesTextResource") || entityClassCode.equals("GuideSchedulerManager") ||
                entityClassCode.equals("GuidesUtilityCalendar") || entityClassCode.equals("GuidesUtilityMenuConfig")) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Connection getConnection(String alias) throws SQLException, NamingException
    {
        // "na5-ds" is not looked up in JNDI: its DataSource is read from the session attribute
        // "na5DS", so it is only reachable with a current UI. When the attribute is missing,
        // raiseApplicationError throws with a localized message, so the null return that follows
        // is not reached.
        if (alias.equals("na5-ds")) {
            DataSource dataSource = (DataSource) getSessionAttribute("na5DS");
            if (dataSource!=null) {
                return dataSource.getConnection();
            }
            else {
                raiseApplicationError(getTextResourcebyCode(thisClass + ".NotConnectedToNA5"), false);
                return null;
            }
        }
        else {
            Context context = null;
            try {
                context = new InitialContext();
                // Every other alias is mapped to a JNDI name by CbsDataSources and looked up; a
                // NamingException or SQLException goes to the caller. The context is closed in
                // finally, but the returned connection stays open and the caller must close it.
                DataSource dataSource = (DataSource) context.lookup(CbsDataSources.getDsLookupName(alias));
                return dataSource.getConnection();
            } finally {
                if(context != null)
                    context.close();
            }
        }
    }

    /**
     * Each delegate from here to getEntityByCode loads ru.selnovel.cbs.core.utils.UIServices by
     * name and calls the same-named public method through invokeMethod, with the Class as target,
     * so that method must be static. Parameter types are taken from the arguments' runtime classes
     * and must match the declared ones exactly, so every argument must be non-null. A failed
     * lookup or call raises CbsApplicationException.
     */
    public static Set<String> getAllLocalhostIp() { return (Set<String>) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getAllLocalhostIp"); }
    /**
     * Passing a Class matches a UIServices method declared with a Class parameter; the String
     * overloads below match the String-parameter method instead.
     */
    public static Object getDao(Class clz) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getDao", clz);
    }
    public static Object getDao(Class clz, String ejbContext) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getDao", clz, ejbContext);
    }
    public static Object getDao(String clz) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getDao", clz);
    }
    public static Object getDao(String clz, String ejbContext) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getDao", clz, ejbContext);
    }
    public static IBaseBean getBaseBean(Class clz) { return (IBaseBean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getBaseBean", clz); }
    public static IBaseBean getBean(String beanName) { return (IBaseBean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getBean", beanName); }
    public static IBaseBean getBean(String beanName, String address) { return (IBaseBean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getBean", beanName, address); }
    /**
     * Unlike the bean-name variants, the result here is cast to IGenericBean.
     */
    public static IGenericBean getBean(Class<? extends BaseEntity> clz) { return (IGenericBean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getBean", clz); }
    public static String getEntityLabelById(Long id) {
        return (String) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getEntityLabelById", id);
    }
    public static String getLabelByID(String clz, Long id) {
        return (String) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", clz, id);
    }
    public static String getLabelByID(String clz, Long id, String labelcol) {
        return (String) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", clz, id, labelcol);
    }
    public static String getLabelByIDAndEntityClass(Long id, Long entityClassId) {
        return (String) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByIDAndEntityClass", id, entityClassId);
    }
    public static Long getIDByLabel(String clz, String label) {
        return (Long) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getIDByLabel", clz, label);
    }
    public static Boolean isEntityExists(Class clz, String label, String labelcol) {
        return (Boolean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "isEntityExists", clz, label, labelcol);
    }
    public static Boolean isEntityExists(Class clz, String label, String labelcol, Long entityId) {
        return (Boolean) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "isEntityExists", clz, label, labelcol, entityId);
    }
    public static Long getIDByLabel(String clz, String label, String labelcol) {
        return (Long) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getIDByLabel", clz, label, labelcol);
    }
    /**
     * Defaults the label and code columns to "label" and "code".
     */
    public static String getLabelByCode(String clz, String code) {
        return getLabelByCode(clz, code, "label", "code");
    }
    public static String getLabelByCode(String clz, String code, String labelcol, String codecol) {
        return (String) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByCode", clz, code, labelcol, codecol);
    }
    public static BaseEntity getBaseEntityByLabel(String clz, String label, String labelcol) {
        return (BaseEntity) invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getBaseEntityByLabel", clz, label, labelcol);
    }
    public static Object getEntityByCode(String clz, String code) {
        return getEntityByCode(clz, code, "code");
    }
    public static Object getEntityByCode(String clz, String code, String codeCol) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getEntityByCode", clz, code, codeCol);
    }
    /**
     * The dao's runtime class becomes the looked-up parameter type, and the four-argument
     * invokeMethod has no Object fallback. UIServices must therefore declare getEntityByCode with
     * exactly that class in the fourth position.
     */
    public static Object getEntityByCode(String clz, String code, Object dao) {
        return getEntityByCode(clz, code, "code", dao);
    }
    public static Object getEntityByCode(String clz, String code, String codeCol, Object dao) {
        return invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getEntityByCode", clz, code, codeCol, dao);
    }


    public static String getEntityClassLabel (Long id)
    {
        if (id != null) {
            // The entity-class service is asked first, and the generic label lookup runs only when
            // the service returns null. Because invokeMethod raises CbsApplicationException when
            // the service class or method is missing, such a failure is thrown rather than falling
            // through to the second lookup. A null id gives null.
            String entityClassLabel = (String) invokeMethod("ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService",
                    "getEntityClassLabelById", id);
            if (entityClassLabel != null)
                return entityClassLabel;
        }

        if (id != null) {
            Object entityClassLabel = invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", "EntityClass", id);
            if (entityClassLabel!=null)
                return entityClassLabel.toString();
        }
        return null;
    }

    public static String getEntityClassCode (Long id)
    {
        if (id != null) {
            String entityClassCode = (String) invokeMethod("ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService",
                    "getEntityClassCodeById", id);
            if (entityClassCode != null)
                return entityClassCode;
        }

        if (id != null) {
            // The fallback reads the "Code" column of EntityClass instead of the default label
            // column.
            Object entityClassCode = invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", "EntityClass", id,
                    "Code");
            if (entityClassCode!=null)
                return entityClassCode.toString();
        }
        return null;
    }

    public static String getEntityStateLabel (Long id)
    {
        if (id != null) {
            // Same two-step lookup as getEntityClassLabel, applied to entity states.
            String entityStateLabel = (String) invokeMethod("ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService",
                    "getEntityStateLabelById", id);
            if (entityStateLabel != null)
                return entityStateLabel;
        }

        if (id != null) {
            Object entitystateLabel = invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", "EntityState", id);
            if (entitystateLabel!=null){
                return entitystateLabel.toString();
            }
        }
        return null;
    }

    public static String getEntityStateCode (Long id)
    {
        if (id != null) {
            String entityStateCode = (String) invokeMethod("ru.selnovel.cbs.portal.coresystem.entityclass.ejb.EntityClassService",
                    "getEntityStateCodeById", id);
            if (entityStateCode != null)
                return entityStateCode;
        }

        if (id != null) {
            // The fallback reads the "Code" column of EntityState.
            Object entityStateCode = invokeMethod("ru.selnovel.cbs.core.utils.UIServices", "getLabelByID", "EntityState", id,
                    "Code");
            if (entityStateCode!=null)
                return entityStateCode.toString();
        }
        return null;
    }

    public static void raiseApplicationError(final String msg, Boolean showDetails) throws CbsApplicationException {
        // The flag goes into the session before the throw, because nothing after the throw runs.
        // Without a current UI the write is skipped.
        setSessionAttribute("showDetailsErrowWindow",showDetails);
        if (UI.getCurrent() != null){
            // With a current UI, the same exception is also thrown from a task given to UI.access.
            // That task runs under the session lock, possibly later, so its copy reaches Vaadin's
            // handling of access tasks rather than the caller. The throw below runs in every case,
            // so the method never returns normally.
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(msg);
                }
            });
        }
        throw new CbsApplicationException(msg);
    }

    /**
     * Same as the two-argument form, but with t kept as the cause; t's stack trace is printed
     * before the throw.
     */
    public static void raiseApplicationError(final String msg, final Throwable t, Boolean showDetails) throws CbsApplicationException {
        setSessionAttribute("showDetailsErrowWindow",showDetails);
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(msg,t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsApplicationException(msg,t);
    }

    /**
     * Wraps t without a separate message.
     */
    public static void raiseApplicationError(final Throwable t, Boolean showDetails) throws CbsApplicationException {
        setSessionAttribute("showDetailsErrowWindow",showDetails);
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsApplicationException(t);
    }

    /**
     * Forces the details flag to true.
     */
    public static void raiseApplicationError(final String msg) throws CbsApplicationException {
        setSessionAttribute("showDetailsErrowWindow",true);
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(msg);
                }
            });
        }
        throw new CbsApplicationException(msg);
    }

    /**
     * Message plus cause, with the details flag forced to true and the cause's stack trace
     * printed.
     */
    public static void raiseApplicationError(final String msg, final Throwable t) throws CbsApplicationException {
        setSessionAttribute("showDetailsErrowWindow",true);
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(msg,t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsApplicationException(msg,t);
    }

    /**
     * Подавление всплывающего окна об ошибке
     */
    public static void suppressRaiseApplicationWindow() {
        // These three methods write and read the session key "suppressRaiseWindow". The getter
        // returns null when the key was never set or there is no current UI.
        CommonUtils.setSessionAttribute("suppressRaiseWindow", true);
    }

    /**
     * Снятие подавления всплывающего окна об ошибке
     */
    public static void resetRaiseApplicationWindow() {
        CommonUtils.setSessionAttribute("suppressRaiseWindow", false);
    }

    /**
     * Получение состояния всплывающего окна об ошибке
     */
    public static Boolean getRaiseApplicationWindowState() {
        return (Boolean) CommonUtils.getSessionAttribute("suppressRaiseWindow");
    }

    /**
     * Wraps t, forces the details flag to true and prints t's stack trace before throwing.
     */
    public static void raiseApplicationError(final Throwable t) throws CbsApplicationException {
        setSessionAttribute("showDetailsErrowWindow",true);
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsApplicationException(t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsApplicationException(t);
    }

    /**
     * Deprecated spelling of throwCbsException with the same behaviour. Unlike
     * raiseApplicationError, neither spelling writes the details flag.
     */
    @Deprecated
    public static void throwCbsExceprion(final String msg) throws CbsException {
        if (UI.getCurrent() != null) {
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(msg);
                }
            });
        }
        throw new CbsException(msg);
    }

    @Deprecated
    public static void throwCbsExceprion(final String msg, final Throwable t) throws CbsException {
        if (UI.getCurrent() != null) {
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(msg, t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsException(msg, t);
    }

    @Deprecated
    public static void throwCbsExceprion(final Throwable t) throws CbsException {
        if (UI.getCurrent() != null) {
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsException(t);
    }

    /**
     * Throws CbsException to the caller in every case and, with a current UI, also from a
     * UI.access task. No session attribute is touched.
     */
    public static void throwCbsException(final String msg) throws CbsException {
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(msg);
                }
            });
        }
        throw new CbsException(msg);
    }

    public static void throwCbsException(final String msg, final Throwable t) throws CbsException {
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(msg,t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsException(msg,t);
    }

    public static void throwCbsException(final Throwable t) throws CbsException {
        if (UI.getCurrent() != null){
            UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                    throw new CbsException(t);
                }
            });
        }
        t.printStackTrace();
        throw new CbsException(t);
    }

    /**
     * Acts only when there is a current UI. It loads the portal Utils class by name and calls its
     * static setSessionAttribute(String, Object); the Class passed as target is ignored for a
     * static method. Reflection failures are printed, not thrown, and null is always returned.
     */
    public static Object setSessionAttribute(String name, Object value){
        if (UI.getCurrent() != null) {
            Class clz = null;
            try {
                clz = Class.forName("ru.selnovel.cbs.portal.utils.Utils");
                try {
                    Method method = clz.getMethod("setSessionAttribute", String.class, Object.class);
                    try {
                        method.invoke(clz,name, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Mirrors setSessionAttribute: with a current UI, it calls the portal Utils
     * getSessionAttribute(String) reflectively and returns its value. Reflection failures are
     * printed and give null, as does a NullPointerException anywhere in the block or the absence
     * of a UI.
     */
    public static Object getSessionAttribute (String attr){
        if (UI.getCurrent() != null) {
            try {
                Object value = null;
                Class clz = null;
                try {
                    clz = Class.forName("ru.selnovel.cbs.portal.utils.Utils");
                    try {
                        Method method = clz.getMethod("getSessionAttribute", String.class);
                        try {
                            value = method.invoke(clz,attr);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return value;
            } catch (NullPointerException ignored){}
        }
        return null;
    }

    public static Date getCurrentDate () {
        // Delegates to the portal Utils getCurrentDate through invokeMethod. Unlike the session
        // helpers, it raises CbsApplicationException when that class cannot be loaded.
        return (Date) invokeMethod("ru.selnovel.cbs.portal.utils.Utils", "getCurrentDate");
    }

    public static Object invokeMethod(String clz, String methodLabel) {
        Class<?> clazz = null;
        try {
            // Loads the class and invokes the named method with the Class object as target, which
            // works only for a static method. A missing class raises an error whose text is the
            // CLASSNOTFOUND resource followed by the name. A String first argument binds to these
            // class-name overloads at compile time, so the Object-target overloads below see a
            // String only when it is typed as Object.
            clazz = Class.forName(clz);
            if (clazz == null)
                return null;
            return invokeMethod(clazz, methodLabel);
        } catch (ClassNotFoundException e) {
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+clz,e);
            return null;
        }
    }

    public static Object invokeMethod(String clz, String methodLabel, Object value) {
        Class<?> clazz = null;
        try {
            // Same as above with one argument, whose runtime class selects the method as described
            // in the Object overload.
            clazz = Class.forName(clz);
            if (clazz == null)
                return null;
            return invokeMethod(clazz, methodLabel, value);
        } catch (ClassNotFoundException e) {
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+clz,e);
            return null;
        }
    }

    /**
     * Two-argument variant; the types are matched as in the two-argument Object overload.
     */
    public static Object invokeMethod(String clz, String methodLabel, Object value1, Object value2) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(clz);
            if (clazz == null)
                return null;
            return invokeMethod(clazz, methodLabel, value1, value2);
        } catch (ClassNotFoundException e) {
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+clz,e);
            return null;
        }
    }

    public static Object invokeMethod(String clz, String methodLabel, Object value1, Object value2, Object value3) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(clz);
            if (clazz == null)
                return null;
            return invokeMethod(clazz, methodLabel, value1, value2, value3);
        } catch (ClassNotFoundException e) {
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+clz,e);
            return null;
        }
    }

    public static Object invokeMethod(String clz, String methodLabel, Object value1, Object value2, Object value3, Object value4) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(clz);
            if (clazz == null)
                return null;
            return invokeMethod(clazz, methodLabel, value1, value2, value3, value4);
        } catch (ClassNotFoundException e) {
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+clz,e);
            return null;
        }
    }

    public static Object invokeMethod(Object object, String methodLabel) {
        Method method;
        Object objReturn;
        try {
            // A Class target means that class's public methods, static ones included. Any other
            // target uses the public methods of its runtime class, inherited ones included.
            if (object instanceof Class)
                method = ((Class)object).getMethod(methodLabel);
            else
                method = object.getClass().getMethod(methodLabel);
            try {
                objReturn = method.invoke(object);
                return objReturn;
            } catch (IllegalArgumentException e) {
                // Failures are passed to raiseApplicationError, which throws, using the message of
                // the exception's cause. For InvocationTargetException, that cause is the
                // exception raised inside the called method. A missing method instead uses its own
                // message, which names the method.
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        }
    }

    public static Object invokeMethod(Object object, String methodLabel, Object value) {
        Method method;
        Object objReturn;
        try {
            // The method is found by the exact runtime class of value, so a Long argument finds
            // m(Long) but not m(long) or m(Number). value must be non-null.
            if (object instanceof Class)
                method = ((Class)object).getMethod(methodLabel, value.getClass());
            else
                method = object.getClass().getMethod(methodLabel, value.getClass());
            try {
                objReturn = method.invoke(object, value);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            // The retry with an Object parameter exists only in this one-argument form; the two-,
            // three- and four-argument forms fail at once when the exact types do not match.
            try {
                //Если не нашли метод, приводим к object и запускаем
                if (object instanceof Class)
                    method = ((Class)object).getMethod(methodLabel, Object.class);
                else
                    method = object.getClass().getMethod(methodLabel, Object.class);
                objReturn = null;
                try {
                    objReturn = method.invoke(object, value);
                    return objReturn;
                } catch (IllegalAccessException e1) {
                    raiseApplicationError(e1.getCause().getMessage(),e1);
                    return null;
                } catch (InvocationTargetException e1) {
                    raiseApplicationError(e1.getCause().getMessage(),e1);
                    return null;
                }
            } catch (NoSuchMethodException e1) {
                raiseApplicationError(e1.getMessage(),e1);
                return null;
            }
        }
    }

    public static Object invokeMethod(Object object, String methodLabel, Object value1, Object value2) {
        Method method;
        Object objReturn;
        try {
            // Both parameter types come from the arguments' runtime classes, so ("EntityClass",
            // 5L) looks up a method declared with (String, Long).
            if (object instanceof Class)
                method = ((Class)object).getMethod(methodLabel, value1.getClass(),value2.getClass());
            else
                method = object.getClass().getMethod(methodLabel, value1.getClass(),value2.getClass());
            try {
                objReturn = method.invoke(object, value1, value2);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        }
    }

    public static Object invokeMethod(Object object, String methodLabel, Object value1, Object value2, Object value3) {
        Method method;
        Object objReturn;
        try {
            // Same exact-type lookup, with three arguments.
            if (object instanceof Class)
                method = ((Class)object).getMethod(methodLabel, value1.getClass(),value2.getClass(),value3.getClass());
            else
                method = object.getClass().getMethod(methodLabel, value1.getClass(),value2.getClass(),value3.getClass());
            try {
                objReturn = method.invoke(object, value1, value2, value3);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        }
    }

    public static Object invokeMethod(Object object, String methodLabel, Object value1, Object value2, Object value3, Object value4) {
        Method method;
        Object objReturn;
        try {
            // Four arguments is the largest fixed-arity form; longer argument lists go through the
            // Object[] overloads.
            if (object instanceof Class)
                method = ((Class)object).getMethod(methodLabel, value1.getClass(),value2.getClass(),value3.getClass(),value4.getClass());
            else
                method = object.getClass().getMethod(methodLabel, value1.getClass(),value2.getClass(),value3.getClass(),value4.getClass());
            try {
                objReturn = method.invoke(object, value1, value2, value3, value4);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        }
    }

    public static Object invokeMethodSetNull(Object object, String methodLabel, Class value) {
        Method method;
        Object objReturn;
        try {
            // Calls a one-parameter method with null. The parameter type has to be supplied,
            // because null has no runtime class to look it up by; passing a setter name and its
            // parameter class clears that property. Only the object's runtime class is searched,
            // so a Class argument is searched as java.lang.Class.
            method = object.getClass().getMethod(methodLabel, value);
            Object clz = null;
            try {
                // clz is declared as Object, so invoke receives one null argument. A bare null
                // literal would instead be taken as a null argument array, meaning no arguments,
                // and the one-parameter method would reject it.
                objReturn = method.invoke(object, clz);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        }
    }

    public static Object invokeMethod(String className, String methodName, Object[] paramValues) {
        try {
            // Creates a fresh instance through the public no-argument constructor and calls an
            // instance method on it. The Object[] parameter makes this overload more specific than
            // the one-value form whenever an array is passed.
            return invokeMethod(Class.forName(className).newInstance(), methodName, paramValues);
        } catch (ClassNotFoundException e) {
            // Class-loading and construction failures raise errors whose text joins a resource
            // with the class name and the exception message.
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND)+className+"   "+e.getMessage(), e);
        } catch (InstantiationException e) {
            e.printStackTrace();
            raiseApplicationError(getTextResourcebyCode(thisClass + ".ErrorCreatingObjectOfClass")+className+"   "+e.getMessage(), e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            raiseApplicationError(getTextResourcebyCode(thisClass + ".ErrorCreatingObjectOfClass")+className+"   "+e.getMessage(), e);
        }
        return null;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] paramValues) {
        try {
            Class[] paramTypes = new Class[paramValues.length];
            // Types are built from each value's runtime class. A null element raises
            // NotSpecifiedAttribute with the target class name, the method name and a 1-based
            // position, so a null second value reports 2. That error is thrown from inside the try
            // and is not caught by the reflective handlers below.
            for (int i = 0; i < paramValues.length; i++) {
                if (paramValues[i] != null)
                    paramTypes[i] = paramValues[i].getClass();
                else {
                    raiseApplicationError(getTextResourcebyCode(thisClass + ".NotSpecifiedAttribute", object.getClass().getName(), methodName, i + 1));
                }
            }
            // getMethod needs an exact match of these runtime types, and the call goes to the
            // instance, so both static and instance methods are reachable here.
            return object.getClass().getMethod(methodName, paramTypes).invoke(object, paramValues);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // A missing method is reported under the CLASSNOTFOUND resource with the method name.
            // An exception inside the method and an access failure both use the
            // ErrorCreatingObjectOfClass resource.
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND) + methodName+"   "+e.getMessage(), e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            raiseApplicationError(getTextResourcebyCode(thisClass + ".ErrorCreatingObjectOfClass")+methodName+"   "+e.getMessage(), e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            raiseApplicationError(getTextResourcebyCode(thisClass + ".ErrorCreatingObjectOfClass")+methodName+"   "+e.getMessage(), e);
        }
        return null;
    }

    public static Object invokeMethodSetNull(String object, String methodLabel, Class value1, Class value2) {
        Method method = null;
        Object objReturn;
        Class clazz = null;
        try {
            // Loads the class by name and calls its two-parameter method statically with both
            // arguments null; the parameter types are given explicitly, as in the one-parameter
            // form. Unlike the other class-name overloads, a missing class is only printed and
            // gives null.
            clazz = Class.forName(object);
            if (clazz != null)
                method = clazz.getMethod(methodLabel, value1,value2);
            try {
                // Two nulls passed to the varargs form become an argument array holding two nulls,
                // matching the two parameters.
                objReturn = method.invoke(clazz, null, null);
                return objReturn;
            } catch (IllegalArgumentException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (IllegalAccessException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            } catch (InvocationTargetException e) {
                raiseApplicationError(e.getCause().getMessage(),e);
                return null;
            }
        } catch (SecurityException e) {
            raiseApplicationError(e.getCause().getMessage(),e);
            return null;
        } catch (NoSuchMethodException e) {
            raiseApplicationError(e.getMessage(),e);
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Возвращает дату + incMonth месяцев.
     * Перемещение даты на нужное кол-во месяцев.
     *
     * @param date        - исходная дата
     * @param incMonth    - заданное кол-во месяцев
     * @return            - полученная дата
     */
    public static Date addMonth (Date date, int incMonth) {
        // Calendar clamps to the end of a shorter month, so the 31st plus one month lands on the
        // last day of the next month when that month has fewer days. date must be non-null.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, incMonth);
        return calendar.getTime();
    }

    /**
     * Возвращает дату + incYear лет.
     * Перемещение даты на нужное кол-во лет.
     *
     * @param date        - исходная дата
     * @param incYear    - заданное кол-во лет
     * @return           - полученная дата
     */
    public static Date addYear(Date date, int incYear){
        // Likewise, the 29th of February plus one year becomes the 28th; negative counts move
        // backward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, incYear);
        return calendar.getTime();
    }

    /**
     * Возвращает имя класса Dao для entity
     * @param clz - полное имя класса entity
     * @return - полное имя класса Dao
     */
    public static String getDaoByEntity(String clz) {
        // Replaces the last ".entity." package segment and everything after it with ".dao." plus
        // the simple class name and "Dao". So a.b.entity.Foo gives a.b.dao.FooDao, and
        // a.entity.x.Foo gives a.dao.FooDao, dropping the sub-package. A name without ".entity."
        // makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        return clz.substring(0, clz.lastIndexOf(".entity.")) + ".dao." + clz.substring(clz.lastIndexOf('.') + 1) + "Dao";
    }

    public static Object getEjb(Class clz){
        Object ejbBean = null;
        Context ctx = null;
        try {
            ctx = new InitialContext();
            // The global JNDI name is tried first with the simple class name and then, on failure,
            // with the fully qualified name. If both fail, the failure is printed and an error is
            // raised whose text carries the second exception's message and whose cause is the
            // first exception.
            ejbBean = ctx.lookup("java:global/cbsathena/" + clz.getSimpleName());
            return ejbBean;
        } catch (NamingException e) {
            try {
                ejbBean = ctx.lookup("java:global/cbsathena/" + clz.getName());
                return ejbBean;
            } catch (NamingException e1) {
                System.out.println("Bean " + clz.getName() + " not found");
                raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND) + clz + "   "+e1.getMessage(), e);
                return null;
            }
        } finally {
            // The context is closed on every path, including the successful return.
            closeContext(ctx);
        }
    }

    public static Object getEjb(String clz){
        Object ejbBean = null;
        Context ctx = null;
        try {
            ctx = new InitialContext();
            final StringBuffer sb = new StringBuffer();
            // The given string is appended unchanged, so it must already be the bean's name under
            // that prefix. A failed lookup is printed and raised.
            sb.append("java:global/cbsathena/").append(clz);
            ejbBean = ctx.lookup(sb.toString());
            return ejbBean;
        } catch (NamingException e) {
            System.out.println("Ejb " + clz + " not found");
            raiseApplicationError(getTextResourcebyCode(TextResourcesConstants.CLASSNOTFOUND) + clz + "   "+e.getMessage(), e);
            return null;
        } finally {
            closeContext(ctx);
        }
    }

    /**
     * Close errors are printed rather than thrown, so they cannot replace the result or exception
     * of the lookup that is finishing.
     */
    private static void closeContext(Context ctx) {
        try {
            if (ctx != null)
                ctx.close();
        } catch (NamingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every row of SELECT_STANDS from the "cbsmanager-ds" alias and builds one Stand per
     * row, keyed by stand id, from the stored server address and the colours. SQL and naming
     * errors are printed, and whatever was read so far is returned, possibly an empty map.
     */
    public static Map<Long,Stand> getStands(){
        Map<Long,Stand> res = new HashMap<>();
        Connection conn = null;
        CallableStatement cstmt = null;
        try {
            conn = getConnection("cbsmanager-ds");
            cstmt = conn.prepareCall(SELECT_STANDS);
            ResultSet rs = cstmt.executeQuery();
            while(rs.next()) {
                String address = rs.getString("addressserver");
                String protocol = null;
                // Any address containing "https" is treated as HTTPS; everything else is treated
                // as HTTP.
                if (address.contains("https"))
                    protocol = "https";
                else
                    protocol = "http";
                String ipPort = null;
                if (address.contains("//")) {
                    ipPort = address.substring(address.indexOf(":")+3, address.length());
                } else
                    ipPort = address;
                // Exactly two parts give the host and port. Otherwise the first part is the host
                // and the port defaults to 443 for HTTPS or 80 for HTTP, which covers an address
                // with no port.
                String[] results = ipPort.split(":");
                Stand tmpStand;
                if (results.length == 2) {
                    tmpStand = new Stand(rs.getLong("id"), rs.getString("code"), rs.getString("label"), results[0], results[1], rs.getInt("backgroundcolor"), rs.getInt("fontcolor"), protocol);
                }
                else {
                    if (protocol.equalsIgnoreCase("https"))
                        tmpStand = new Stand(rs.getLong("id"), rs.getString("code"), rs.getString("label"), results[0], "443", rs.getInt("backgroundcolor"), rs.getInt("fontcolor"), protocol);
                    else
                        tmpStand = new Stand(rs.getLong("id"), rs.getString("code"), rs.getString("label"), results[0], "80", rs.getInt("backgroundcolor"), rs.getInt("fontcolor"), protocol);
                }
                // A later row with the same id replaces the earlier one, as happens when a stand
                // has several matching components.
                res.put(rs.getLong("id"), tmpStand);
            }
        }
        catch (SQLException e) { e.printStackTrace(); }
        catch (NamingException e) { e.printStackTrace(); }
        finally {
            // Both resources are closed in finally, each in its own try, so a failure closing the
            // connection does not skip closing the statement.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (cstmt != null) {
                try {
                    cstmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * A compile-time constant built only from literals, so getStands can use it even though it is
     * declared later. The query joins each stand to its components, their component system and the
     * stand type's enumeration value, keeping only rows whose component system code is 1.
     */
    private final static String SELECT_STANDS = "select ss.id, ss.code, ss.label, SSC.ADDRESSSERVER,SS.FONTCOLOR,SS.BACKGROUNDCOLOR, env.code as isProduction " +
            "from STANDSYSTEM ss " +
            "left join STANDSYSTEMCOMPONENT ssc on ss.id = SSC.STANDSYSTEM " +
            "left join COMPONENTSYSTEM cs on SSC.COMPONENTSYSTEM = cs.id " +
            "left join ENUMERATIONVALUE env on SS.TYPE = env.id  where cs.code = 1";

    public static Set<String> getIpByDns(String dnsName) {
        Set<String> result = new HashSet<>();

        InetAddress[] addrs;
        try {
            // getAllByName may return several addresses for one name, such as both IPv4 and IPv6.
            // Each is stored in text form, and the set removes repeats. An unknown host gives null
            // rather than an empty set.
            addrs = InetAddress.getAllByName(dnsName);
            for (InetAddress addr : addrs) {
                result.add(addr.getHostAddress());
            }

            return result;

        } catch (UnknownHostException e) {
            return null;
        }
    }
    public static String getTextResourcebyCode(final String code) {
        // A current UI, its locale and the provider are all needed; without any of them the result
        // is null. Callers that concatenate the result, such as the CLASSNOTFOUND messages, then
        // produce text starting with "null".
        if (UI.getCurrent()!=null && UI.getCurrent().getLocale()!=null && GlobalVariables.i18NProvider!=null)
            return GlobalVariables.i18NProvider.getMessage(UI.getCurrent().getLocale(), code);
        return null;
    }
    /**
     * Взятие текстового ресурса с подстановкой параметров params
     * @param code - код текстового ресурса
     * @return - строка с подставленными параметрами
     */
    public static String getTextResourcebyCode(String code,Object... params) {
        // Same lookup, with params substituted by the provider. A call with only a code binds to
        // the one-argument overload above.
        if (UI.getCurrent()!=null && UI.getCurrent().getLocale()!=null && GlobalVariables.i18NProvider!=null)
            return GlobalVariables.i18NProvider.getMessage(UI.getCurrent().getLocale(), code, params);
        return null;
    }
}
