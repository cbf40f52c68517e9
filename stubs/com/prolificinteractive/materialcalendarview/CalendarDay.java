// Stand-in for prolificinteractive's CalendarDay (not served on a registry): one day, without its time.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {

    private final Calendar calendar = Calendar.getInstance();

    private CalendarDay(Calendar from) {
        calendar.clear();
        calendar.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar);
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar);
    }

    /** The day as a Date. */
    public Date getDate() {
        return calendar.getTime();
    }

    /** The day as a Calendar of its own. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }
}
