/*
 * Static helpers that build Calendar values relative to now, format and parse times with
 * SimpleDateFormat, and compare instants. These use the device's default time zone, except
 * daysBetween, which counts days against today in GMT+8.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class DateUtils {
    /**
     * 获取 n年后得时间
     */
    public static Calendar getCalendarAfterYears(int years) {
        Calendar calendar = Calendar.getInstance();
        // A negative count moves back in time, and the day of month is clamped when the target
        // month is shorter.
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    /**
     * 获取 n 天后得时间
     */
    public static Calendar getCalendarAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    /**
     * 获取当前日期到指定日期相差天数
     * @param date
     * @param dateFormat
     */
    public static int daysBetween(String date, String dateFormat) {
        DateTimeFormatter formatter =
                DateTimeFormatter.ofPattern(dateFormat);
        LocalDate current = LocalDate.now(ZoneId.of("GMT+8"));
        LocalDate fromDate = LocalDate.parse(date, formatter);
        // Positive when date falls after today and negative when before; a date three days ahead
        // yields 3. An unparsable string throws DateTimeParseException.
        return (int) ChronoUnit.DAYS.between(current, fromDate);
    }

    /**
     * 获取当前时间
     */
    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance already holds the current time; this line sets it again from a
        // fresh clock reading.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String format, long timeMillis) {
        // A new formatter is built on every call with the default locale and time zone, so calls
        // share no formatter state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(timeMillis);
        return simpleDateFormat.format(date);
    }

    /**
     * 判断当前时间是否在某一个时间段内
     * */
    public static boolean isWithinRange(long startTime, long endTime) {
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);

        Calendar calendar = Calendar.getInstance();
        // Both bounds are exclusive: the current instant must be strictly after startTime and
        // strictly before endTime.
        return startDate.compareTo(calendar.getTime()) < 0 && endDate.compareTo(calendar.getTime()) > 0;
    }

    @SuppressLint("SimpleDateFormat")
    public static long parseTimeMillis(String format, String dateStr) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Throws ParseException when no prefix of dateStr matches format.
        Date date = simpleDateFormat.parse(dateStr);
        return date.getTime();
    }
}
