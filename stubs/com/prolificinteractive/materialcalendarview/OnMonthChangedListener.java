// Stand-in for prolificinteractive's OnMonthChangedListener (not served on a registry): told of the month paged to.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
