// Stand-in for the B4A DateTime keyword object (anywheresoftware.b4a.keywords.DateTime, reached as
// Common.DateTime). Its members are static, so both DateTime.X (aac_control imports the class) and
// Common.DateTime.X work; the formats and the time zone are process-wide.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;
    public static final long TicksPerDay = 24 * TicksPerHour;

    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";
    private static TimeZone zone = TimeZone.getDefault();

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String format) {
        dateFormat = format;
    }

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static String getTimeFormat() {
        return timeFormat;
    }

    /** Sets the process time zone to a fixed offset from GMT, in hours (e.g. 0 or 3.5). */
    public static void SetTimeZone(double offsetHours) {
        zone = new SimpleTimeZone((int) Math.round(offsetHours * TicksPerHour), "GMT");
    }

    /** The time zone in use (the device's, until SetTimeZone is called). */
    public static TimeZone getZone() {
        return zone;
    }

    /** The date part of ticks, in DateFormat. */
    public static String Date(long ticks) {
        return format(dateFormat).format(new java.util.Date(ticks));
    }

    /** The time part of ticks, in TimeFormat. */
    public static String Time(long ticks) {
        return format(timeFormat).format(new java.util.Date(ticks));
    }

    /** Ticks of date (in DateFormat) and time (in TimeFormat); throws ParseException on a mismatch. */
    public static long DateTimeParse(String date, String time) throws ParseException {
        return format(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    /** Month 1 to 12. */
    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance(zone);
        c.setTimeInMillis(ticks);
        return c;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(zone);
        return f;
    }
}
