/*
 * Converts between date strings, epoch milliseconds or seconds, Calendar fields and display text,
 * using fixed SimpleDateFormat patterns and the default time zone. Most helpers that read fields
 * go through parseCalendar, getNowCalendar or getCalendarAt. These load a time into one shared
 * static Calendar and return that same object, so a returned Calendar changes on the next call
 * that uses it. The format constants are also single shared instances that the string helpers pass
 * around. Parse failures are printed and turned into fallback results (0, an empty string or the
 * calendar's previous time) instead of being thrown.
 */
package app.quarerio;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间转换显示
 */
public class DateTimeUtil {
    /**
     * Default pattern for parseCalendar, compareDates, normalizeDate and formatDate; input without
     * the hour and minute part fails to parse with it.
     */
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat SECOND_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
            "HH:mm:ss");
    public static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat(
            "HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Every helper that calls setTime writes into this one instance and none makes its own copy,
     * so a Calendar returned from getNowCalendar, getCalendarAt or parseCalendarWith must be read
     * before the next such call.
     */
    public static final Calendar CALENDAR = Calendar.getInstance();

    /**
     * Parses with MINUTE_FORMAT, which has no seconds field, so a successful parse gives 0; on
     * failure the shared calendar keeps its earlier time and that second is returned.
     */
    public static int getSecondOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.SECOND);
    }

    public static int getMinuteOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getHourOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentHour() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.MINUTE);
    }

    public static int getCurrentSecond() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.SECOND);
    }

    public static int getCurrentYear() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is 0-based, so 1 is added to report January as 1.
     */
    public static int getCurrentMonth() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        Calendar calendar = getNowCalendar();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYearOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonthOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOf(String dateString) {
        Calendar calendar = parseCalendar(dateString);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The month is 1-based. The day is set to 1 first, so today's day of month cannot roll the
     * calendar into the following month before the maximum is read.
     */
    public static int getMaxDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * clear() resets every field, so neither today's day nor the time of day can push the month
     * forward; month 2 gives 28, or 29 in a leap year.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long getTodayStartMillis() {
        long now = currentMillis();
        // Rounds down to local midnight using the raw zone offset; daylight saving is not
        // applied. For example, at UTC+8 the result is 8 h (28,800,000 ms) before UTC midnight of
        // the current local date.
        long offset = TimeZone.getDefault().getRawOffset();
        now = ((now + offset) / (24 * 3600 * 1000)) * (24 * 3600 * 1000);
        now -= offset;
        return now;
    }

    /**
     * Zeroes hour and minute on the shared calendar and formats at minute precision, so the
     * seconds left over from now never show; the text is today's local midnight.
     */
    public static String getTodayStartString() {
        Calendar calendar = CALENDAR;
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return MINUTE_FORMAT.format(calendar.getTime());
    }

    /**
     * Sets every field down to milliseconds on the shared CALENDAR, so nothing from its earlier
     * time carries over; month is 1-based. The lenient calendar rolls values over, e.g. day 32 of
     * month 1 becomes day 1 of month 2.
     */
    public static long toMillis(int year, int month, int day, int hour,
                                int minute, int second) {
        Calendar calendar = CALENDAR;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Plain arithmetic with no time zone: 1 h 2 min 3 s gives 3723 × 1000 = 3,723,000 ms.
     */
    public static long toMillisOfDay(int hour, int minute, int second) {
        return (hour * 3600 + minute * 60 + second) * 1000;
    }

    /**
     * Takes epoch seconds and returns seconds since local midnight; a local time of 13:05:07 gives
     * 13×3600 + 5×60 + 7 = 47,107.
     */
    public static int secondsOfDay(long seconds) {
        Calendar calendar = getCalendarAt(seconds * 1000L);
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }

    /**
     * Takes epoch milliseconds and drops the sub-second part before scaling back, so 13:05:07.900
     * yields 47,107,000.
     */
    public static int millisOfDay(long millis) {
        Calendar calendar = getCalendarAt(millis);
        return (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND)) * 1000;
    }

    /**
     * Epoch seconds are widened to milliseconds with a long multiply before formatting.
     */
    public static String formatSeconds(long seconds, SimpleDateFormat format) {
        return format.format(new Date(seconds * 1000L));
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(millis);
    }

    public static String formatDateTime(long millis) {
        return SECOND_FORMAT.format(new Date(millis));
    }

    public static String nowDateTime() {
        return SECOND_FORMAT.format(new Date());
    }

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Returns the shared CALENDAR set to now, not a fresh instance.
     */
    public static Calendar getNowCalendar() {
        Calendar calendar = CALENDAR;
        calendar.setTime(new Date());
        return calendar;
    }

    public static String getNowString() {
        return formatNow(MINUTE_FORMAT);
    }

    /**
     * Year, split, two-digit month, split, two-digit day; with split "-" the seventh of March ends
     * in -03-07.
     */
    public static String getTodayDate(String split) {
        Calendar calendar = CALENDAR;
        calendar.setTime(new Date());
        return (new StringBuilder()).append(calendar.get(Calendar.YEAR)).append(split)
                .append(String.format("%02d", calendar.get(Calendar.MONTH) + 1)).
                append(split).append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))).
                toString();
    }

    public static Calendar getCalendarAt(long millis) {
        Calendar calendar = CALENDAR;
        calendar.setTime(new Date(millis));
        return calendar;
    }

    public static Calendar parseCalendar(String dateString) {
        return parseCalendarWith(dateString, MINUTE_FORMAT);
    }

    /**
     * A failed parse returns 0L, the same value as the epoch instant itself.
     */
    public static long parseMillis(String dateString, SimpleDateFormat format) {
        try {
            return format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Uses the raw offset, so daylight saving is not reflected; output has the GMT prefix and a
     * colon.
     */
    public static String getTimezoneOffsetString() {
        TimeZone timeZone = TimeZone.getDefault();

        return formatTimezone(true, true, timeZone.getRawOffset());
    }

    /**
     * On success the shared CALENDAR holds the parsed time; on failure it is returned unchanged,
     * still holding whatever an earlier call left in it.
     */
    public static Calendar parseCalendarWith(String dateString, SimpleDateFormat format) {
        try {
            CALENDAR.setTime(format.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return CALENDAR;
    }

    /**
     * Ordering is descending: a later first date gives -1, an earlier one 1. Unparseable strings
     * count as 0 ms, so they compare as earlier than any valid date after the epoch.
     */
    public static int compareDates(String dateParam1, String dateParam2) {
        long n1 = parseMillis(dateParam1, MINUTE_FORMAT);
        long n2 = parseMillis(dateParam2, MINUTE_FORMAT);
        if (n1 > n2) return -1;
        else if (n1 < n2) return 1;
        return 0;
    }

    public static String normalizeDate(String dateString) {
        return normalizeDateWith(dateString, MINUTE_FORMAT);
    }

    /**
     * Round-trips through parse and format, so lenient input such as a single-digit month or hour
     * comes back zero-padded; an empty string on failure.
     */
    public static String normalizeDateWith(String dateString, SimpleDateFormat format) {
        try {
            return format.format(format.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * E.g. SECOND_FORMAT in and SHORT_TIME_FORMAT out keeps only hours and minutes; an empty
     * string if the input does not parse.
     */
    public static String convertFormat(String dateString,
                                       SimpleDateFormat inputFormat,
                                       SimpleDateFormat outputFormat) {
        try {
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(Date date) {
        return formatDateWith(date, MINUTE_FORMAT);
    }

    public static String formatDateWith(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String formatSecondsAsDate(long seconds, String split) {
        Calendar calendar = CALENDAR;
        calendar.setTime(new Date(seconds * 1000L));
        return (new StringBuilder()).append(calendar.get(Calendar.YEAR)).append(split)
                .append(String.format("%02d", calendar.get(Calendar.MONTH) + 1)).
                append(split).append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))).
                toString();
    }

    /**
     * Moves the instant by exact multiples of 86,400,000 ms, not calendar days; the long cast
     * keeps large counts out of int arithmetic, and negative days go backwards.
     */
    public static String addDays(String dateString, int days, SimpleDateFormat format) {
        Date date;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long millis = date.getTime();
        millis += 24L * 3600 * 1000 * (long) days;
        return format.format(new Date(millis));
    }

    public static String addDaysToDate(Date date, int days, SimpleDateFormat format) {
        long millis = date.getTime();
        millis += 24L * 3600 * 1000 * (long) days;
        return format.format(new Date(millis));
    }

    /**
     * Returns {year, 1-based month, day, hour of day, minute, second} read through the shared
     * CALENDAR.
     */
    public static int[] toFields(Date date) {
        Calendar calendar = CALENDAR;
        calendar.setTime(date);
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
        };
    }

    /**
     * Leftover seconds are dropped and hours are not capped: 3725 gives 01:02 and 90000 gives
     * 25:00.
     */
    public static String formatDuration(int seconds) {
        long hours = seconds / 3600;
        String hourString = hours < 10 ? '0' + Long.toString(hours) : Long.toString(hours);
        long minutes = (seconds % 3600) / 60;
        String minuteString = minutes < 10 ? '0' + Long.toString(minutes) : Long.toString(minutes);
        return (new StringBuilder().append(hourString).append(':').append(minuteString)).toString();
    }

    public static String formatTimezone(boolean includePrefix, boolean includePadding,
                                        int offsetMillis) {
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        // The sign is split off so both parts are padded as positives; -19,800,000 ms is -330 min,
        // shown as GMT-05:30 with both flags or -0530 with neither.
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder sb = new StringBuilder(9);
        if (includePrefix) {
            sb.append("GMT");
        }
        sb.append(sign);
        appendPadded(sb, 2, offsetMinutes / 60);
        if (includePadding) {
            sb.append(':');
        }
        appendPadded(sb, 2, offsetMinutes % 60);
        return sb.toString();
    }

    /**
     * Left-pads with zeros up to width; a value already that wide is appended unchanged, so width
     * 2 and 7 give 07.
     */
    public static void appendPadded(StringBuilder builder, int width, int value) {
        String str = Integer.toString(value);

        for (int i = 0, iValue = width - str.length(); i < iValue; i++) {
            builder.append('0');
        }

        builder.append(str);
    }

    /**
     * Copies the six fields one to one, narrowing year and month to short and the rest to byte,
     * with no range checks.
     */
    public static Date_Time toDateTime(TDateTime tTime) {
        Date_Time dateTime = new Date_Time();
        final int year = tTime.iYear;
        final int month = tTime.iMonth;
        final int day = tTime.iDay;
        final int hour = tTime.iHour;
        final int minute = tTime.iMinute;
        final int second = tTime.iSecond;
        dateTime.year = (short) year;
        dateTime.month = (short) month;
        dateTime.day = (byte) day;
        dateTime.hour = (byte) hour;
        dateTime.minute = (byte) minute;
        dateTime.second = (byte) second;
        return dateTime;
    }
}
