// Stand-in for prolificinteractive's MaterialCalendarView (not served on a registry): keeps the shown and the selected day; a tap on a day tells the date listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

public class MaterialCalendarView extends View {

    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private CalendarDay selectedDate;
    private CalendarDay currentDate;
    private int selectionColor;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    public int getArrowColor() {
        return Color.BLACK;
    }

    public void setSelectionColor(int color) {
        this.selectionColor = color;
    }

    public void setSelectedDate(Date date) {
        this.selectedDate = CalendarDay.from(date);
    }

    /** The month page that shows the date. */
    public void setCurrentDate(Date date) {
        this.currentDate = CalendarDay.from(date);
    }

    /** A tap on a day: selects it and tells the date listener. */
    public void onDateClicked(CalendarDay date) {
        this.selectedDate = date;
        if (dateListener != null) dateListener.onDateSelected(this, date, true);
    }
}
