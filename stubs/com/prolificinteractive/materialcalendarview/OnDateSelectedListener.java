// Stand-in for prolificinteractive's OnDateSelectedListener (not served on a registry): told of the day picked.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
