// Stand-in for the B4A DateUtils code module (b4a.example.dateutils): the period type and
// PeriodBetweenInDays, on java.util.Calendar in DateTime's time zone.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class dateutils {
    /** A time span. PeriodBetweenInDays fills Days, Hours, Minutes and Seconds (Years and Months stay 0). */
    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            IsInitialized = true;
            Years = 0;
            Months = 0;
            Days = 0;
            Hours = 0;
            Minutes = 0;
            Seconds = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /** The period from start to end as whole calendar days plus hours, minutes and seconds. When end is
     *  before start, every field is negative. */
    public static _period _periodbetweenindays(BA ba, long start, long end) {
        _period p = new _period();
        p.Initialize();
        int sign = 1;
        if (end < start) {
            long t = start;
            start = end;
            end = t;
            sign = -1;
        }
        Calendar c = Calendar.getInstance(DateTime.getZone());
        c.setTimeInMillis(start);
        int days = (int) ((end - start) / DateTime.TicksPerDay);
        c.add(Calendar.DAY_OF_MONTH, days);
        // daylight saving changes can make the estimate one day off
        while (c.getTimeInMillis() > end) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            days--;
        }
        while (true) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (c.getTimeInMillis() > end) {
                c.add(Calendar.DAY_OF_MONTH, -1);
                break;
            }
            days++;
        }
        long rest = end - c.getTimeInMillis();
        p.Days = sign * days;
        p.Hours = sign * (int) (rest / DateTime.TicksPerHour);
        p.Minutes = sign * (int) (rest % DateTime.TicksPerHour / DateTime.TicksPerMinute);
        p.Seconds = sign * (int) (rest % DateTime.TicksPerMinute / DateTime.TicksPerSecond);
        return p;
    }
}
