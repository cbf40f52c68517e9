/*
 * Tests JobReportModalActivity, which shows a daily report grid for one date and lets the user
 * step a day with the arrows or choose a date in a calendar. The seed helper stores a two-section
 * report at /features/jobs/reports/<id>/<yyyy-MM-dd>, with the area name in the first cell, so
 * each seeded date renders a distinct grid. waitForArea polls until the rendered grid matches. The
 * report is passed either as JSON under job_report or as an id under job_report_id, and both forms
 * show the sign-in toast when no one is signed in.
 */
package io.aida.plato.activities.workforce;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1logics.iacde.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.aida.plato.ServerTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JobReportModalActivityTest extends ServerTest {
    private JobReportModalActivity activity;

    private void seed(String report, Date date, String area) {
        // The date is formatted in the default time zone as yyyy-MM-dd, which must match the path
        // the screen requests for that day.
        server.put("/features/jobs/reports/" + report + "/" + new SimpleDateFormat("yyyy-MM-dd").format(date),
                "[{\"rows\":[{\"cells\":[{\"value\":\"" + area + "\"},{\"value\":\"3\",\"label\":\"Jobs\"}]}]},"
                        + "{\"rows\":[{\"cells\":[{\"value\":\"South\"},{\"value\":\"5\"}]}]}]");
    }

    private void open(String key, String value) {
        Intent intent = new Intent(context(), JobReportModalActivity.class).putExtra("level", level)
                .putExtra("feature_id", "jobs").putExtra(key, value);
        activity = Robolectric.buildActivity(JobReportModalActivity.class, intent).setup().get();
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.month_text)).getText().toString();
    }

    /**
     * Serialises the panel line by line, joining cell values with commas and ending each line with
     * a semicolon.
     */
    private String grid() {
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.content_container);
        StringBuilder grid = new StringBuilder();
        for (int r = 0; r < panel.getChildCount(); r++) {
            ViewGroup line = (ViewGroup) panel.getChildAt(r);
            for (int c = 0; c < line.getChildCount(); c++) {
                grid.append(((TextView) line.getChildAt(c).findViewById(R.id.value)).getText());
                grid.append(c + 1 < line.getChildCount() ? "," : ";");
            }
        }
        return grid.toString();
    }

    private void waitForArea(String area) {
        // For North, the seeded cells give a header line with an empty corner and the Jobs label,
        // then North,3 and South,5: ",Jobs;North,3;South,5;".
        String expected = ",Jobs;" + area + ",3;South,5;";
        waitFor(() -> grid().equals(expected));
        assertEquals(expected, grid());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private static String day(Date date) {
        // Same pattern as the date label, so labels can be compared as strings.
        return new SimpleDateFormat("dd - MMM - y").format(date);
    }

    @Test
    public void showsTodaysGrid() {
        signIn("{\"id\":\"a1\"}");
        seed("r1", new Date(), "North");
        open("job_report", "{\"id\":\"r1\"}");
        waitForArea("North");
        assertEquals(day(new Date()), label());
    }

    @Test
    public void arrowsStepADayAndTheCalendarPicksOne() {
        signIn("{\"id\":\"a1\"}");
        Date today = new Date();
        Date yesterday = new Date(today.getTime() - DateUtils.DAY_IN_MILLIS);
        // Five days back cannot be reached with the single steps taken here, so showing it proves
        // the calendar pick.
        Date picked = new Date(today.getTime() - 5 * DateUtils.DAY_IN_MILLIS);
        seed("r1", today, "North");
        seed("r1", yesterday, "West");
        seed("r1", picked, "East");
        open("job_report", "{\"id\":\"r1\"}");
        waitForArea("North");

        click(R.id.prev_month);
        waitForArea("West");
        assertEquals(day(yesterday), label());
        click(R.id.next_month);
        waitForArea("North");
        assertEquals(day(today), label());

        View calendar = activity.findViewById(R.id.calendar_container);
        // Tapping the date label opens the calendar container.
        click(R.id.month_text);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        MaterialCalendarView days = (MaterialCalendarView) activity.findViewById(R.id.calendar);
        // Picking yesterday and then cancelling must leave the label at today.
        days.onDateClicked(CalendarDay.from(yesterday));
        click(R.id.calendar_cancel);
        waitFor(() -> calendar.getVisibility() == View.GONE);
        assertEquals(day(today), label());

        click(R.id.month_text);
        days.onDateClicked(CalendarDay.from(picked));
        // Apply takes the picked day, so the East grid seeded for it must load.
        click(R.id.calendar_apply);
        waitForArea("East");
        assertEquals(day(picked), label());
    }

    @Test
    public void onlyAnIdUsesTheFirstVisibleReport() {
        signIn("{\"id\":\"a1\"}");
        // r0 has no author_ids and r2 is the first report listing a1, so r2's data appears even
        // though r3 was asked for.
        server.put("/features/jobs/workforce", "{\"reports\":[{\"id\":\"r0\"},"
                + "{\"id\":\"r2\",\"author_ids\":[\"a1\"]},{\"id\":\"r3\",\"author_ids\":[\"a1\"]}]}");
        seed("r2", new Date(), "Mine");
        open("job_report_id", "r3");
        waitForArea("Mine");
    }

    @Test
    public void signedOutOrAFailedFetchShowsItsMessage() {
        // Without signIn, both kinds of extra toast during setup, so no wait is needed.
        open("job_report", "{\"id\":\"r1\"}");
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        open("job_report_id", "r3");
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        signIn("{\"id\":\"a1\"}");
        open("job_report", "{\"id\":\"r9\"}");
        // Nothing is seeded for r9, so the fetch fails; waiting for a toast starting with "Report"
        // skips past the earlier sign-in toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Report"));
        assertEquals("Report fetch failed", ShadowToast.getTextOfLatestToast());
    }
}
