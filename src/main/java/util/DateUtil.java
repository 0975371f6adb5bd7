package util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar helpers for the date pickers.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** Now. */
    public static Calendar getNowCalendar() {
        return Calendar.getInstance();
    }

    /** The day year-month-day (month counts from 0, as in Calendar). */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** The date the text gives in this pattern, or now when the text is no such date (e.g. "长期"). */
    public static Date parseDate(String pattern, String text) {
        Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text, new ParsePosition(0));
        return date == null ? new Date() : date;
    }
}
