/*
 * Shows one day of a job report as a spreadsheet grid and lets the user change the day. The report
 * definition comes from the "job_report" argument or, when only an id is passed, is fetched along
 * with the workforce feature. refreshReport copies selectedDate into the calendar and the date
 * label, then, once login is granted, fetches that day's report sections. It turns them into
 * headers, labels and rows for a new JobReportAdapter. Calendar picks collect in pendingDate and
 * only become selectedDate on Apply, while the arrow buttons move selectedDate by one day and
 * refresh at once.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.a1logics.iacde.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import io.aida.plato.LoginHelper;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.models.Author;
import io.aida.plato.models.JobReport;
import io.aida.plato.models.JobReportList;
import io.aida.plato.models.ReportSection;
import io.aida.plato.models.ReportSectionList;
import io.aida.plato.models.WorkforceFeature;
import io.aida.plato.services.Callback;
import io.aida.plato.services.JobReportService;
import io.aida.plato.services.WorkforceFeatureService;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.DrawableUtils;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.LoginGuard;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobReportFragment extends BaseFragment {

    private ExcelPanel excelPanel;
    private JobReportAdapter adapter;
    private JobReport report;
    private String featureId;
    private String reportId;
    private View mask;
    private TextView monthText;
    private MaterialCalendarView calendar;
    private View calendarContainer;
    private View monthContainer;
    private Button calendarApply;
    private Button calendarCancel;
    /**
     * Despite its name, this formats the full day as dd - MMM - y, so the 7th of March shows as 07
     * - Mar - followed by the year.
     */
    private SimpleDateFormat monthFormat;
    private ImageView prevDay;
    private ImageView nextDay;
    private JobReportService reportLoader;
    /**
     * The day the grid currently shows; every change to it is followed by refreshReport.
     */
    private Date selectedDate = new Date();
    /**
     * The calendar's latest pick, not yet applied. Cancel leaves it as it is, so a later Apply
     * without a new pick still uses it.
     */
    private Date pendingDate = new Date();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        featureId = args.getString("feature_id");
        monthFormat = new SimpleDateFormat("dd - MMM - y");
        String reportData = args.getString("job_report");
        reportId = args.getString("job_report_id");

        // With no report data the report stays null, and loadReport may then fetch one by id.
        if(StringUtils.isPresent(reportData)) {
            report = new JobReport(JsonHelper.parse(reportData));
        }

    }

    @Override
    public void bindViews() {

        excelPanel = (ExcelPanel) getView().findViewById(R.id.content_container);
        // The screen is styled here, as soon as its views are found.
        styler.styleScreen(getView());
        mask = getView().findViewById(R.id.mask);
        monthContainer = getView().findViewById(R.id.month_container);
        monthText = (TextView) getView().findViewById(R.id.month_text);
        calendar = (MaterialCalendarView) getView().findViewById(R.id.calendar);
        calendarContainer = getView().findViewById(R.id.calendar_container);
        calendarCancel = (Button) getView().findViewById(R.id.calendar_cancel);
        calendarApply = (Button) getView().findViewById(R.id.calendar_apply);
        prevDay = (ImageView) getView().findViewById(R.id.prev_month);
        nextDay = (ImageView) getView().findViewById(R.id.next_month);
    }

    @Override
    public void bindListeners() {

        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Picking a day only records it; nothing reloads until Apply.
                pendingDate = date.getDate();
            }
        });

        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging to another month also overwrites the pending date with the date the
                // widget gives for that month, so Apply after paging uses it even without a tap.
                pendingDate = date.getDate();

            }
        });

        calendarApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending date, closes the calendar and the mask, and reloads the grid
                // for the new day.
                selectedDate = pendingDate;
                com.d.a.d_2 slideDown = new com.d.a.d_2(calendarContainer);
                slideDown.a(150L).a();
                refreshReport();
                mask.setVisibility(View.GONE);
            }
        });

        calendarCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the calendar and the mask without touching selectedDate.
                com.d.a.d_2 slideDown = new com.d.a.d_2(calendarContainer);
                slideDown.a(150L).a();
                mask.setVisibility(View.GONE);
            }
        });

        monthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.d.a.c_2 slideUp = new com.d.a.c_2(calendarContainer);
                slideUp.a(150L).a();
                // The mask is shown while the calendar is open and is hidden again by Apply or
                // Cancel.
                mask.setVisibility(View.VISIBLE);
            }
        });

        // This steps one day back. Calendar.add rolls over month and year
        // boundaries, so 1 Mar becomes the last day of February.
        prevDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendarPage = CalendarDay.from(selectedDate).getCalendar();
                calendarPage.add(Calendar.DATE, -1);
                selectedDate = CalendarDay.from(calendarPage).getDate();
                refreshReport();
            }
        });

        // Works like the previous-day handler but moves one day forward, rolling into the next
        // month or year when needed.
        nextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendarPage = CalendarDay.from(selectedDate).getCalendar();
                calendarPage.add(Calendar.DATE, 1);
                selectedDate = CalendarDay.from(calendarPage).getDate();
                refreshReport();
            }
        });

    }

    @Override
    public void applyTheme() {
        styler.styleBar(monthContainer);
        monthText.setTextColor(styler.getAccentColor());
        calendarContainer.setBackgroundColor(styler.getBackgroundColor());
        calendarApply.setBackgroundColor(styler.getBackgroundColor());
        calendarCancel.setBackgroundColor(styler.getBackgroundColor());
        calendarApply.setTextColor(styler.getAccentColor());
        calendarCancel.setTextColor(styler.getIconColor());

        // Selected days use the calendar's arrow color at 30 percent opacity.
        calendar.setSelectionColor(DrawableUtils.withAlpha(calendar.getArrowColor(), 0.3f));

        prevDay.setImageBitmap(DrawableUtils.tintedBitmap(getActivity(), R.drawable.previous_black, styler.getIconColor()));
        nextDay.setImageBitmap(DrawableUtils.tintedBitmap(getActivity(), R.drawable.next_black, styler.getIconColor()));

    }

    @Override
    public void reload() {

    }


    /**
     * Always starts from today. With no report but an id, the feature is fetched and its first
     * report visible to the author is used. If no report is visible, the grid is never filled.
     * Signed out, refreshReport asks to sign in.
     */
    private void loadReport() {
        selectedDate = new Date();
        // A fetch happens only when no report was given, an id was, and the user is signed in. In
        // every other case refreshReport runs with whatever report is set, which may be null.
        if (report == null && reportId != null && LoginHelper.isLoggedIn(getActivity(), level)) {
            Author author = authorStore.getAuthor();
            WorkforceFeatureService featureService = new WorkforceFeatureService(getActivity(), featureId, level, author.getId());
            featureService.fetch(new Callback<WorkforceFeature>() {
                @Override
                public void onResult(boolean successful, WorkforceFeature response) {
                    // A result that arrives after the fragment is gone is dropped. A failed fetch
                    // is told, as a failed report fetch is.
                    if (successful && isActive()) {
                        // The author is read again when the result arrives, and the feature's
                        // reports are filtered to those visible to that author.
                        Author author = authorStore.getAuthor();
                        JobReportList matches = response.getReports().visibleTo(author);
                        if (!matches.isEmpty()) {
                            // Only the first visible report is used, and refreshReport runs only
                            // after it is set.
                            report = matches.get(0);
                            refreshReport();
                        }
                    } else if (isActive()) {
                        ToastUtils.show(getActivity(), "Report fetch failed");
                    }
                }
            });
        } else {
            refreshReport();
        }
    }

    private void refreshReport() {
        // The calendar and the label are updated before the login check, so they show the new day
        // while the fetch is still pending.
        calendar.setSelectedDate(selectedDate);
        calendar.setCurrentDate(selectedDate);
        monthText.setText(monthFormat.format(selectedDate));
        LoginGuard.requireLogin(getActivity(), level, new AccessCallback() {
            @Override
            public void onAccessGranted() {

                // A new service is created for each refresh and kept in reportLoader.
                reportLoader = new JobReportService(getActivity(),
                        featureId,
                        level);

                reportLoader.fetchReport(
                        selectedDate,
                        report,

                        new Callback<ReportSectionList>() {
                            @Override
                            public void onResult(boolean successful, ReportSectionList response) {
                                if (isActive()) {
                                    if (successful) {

                                        // Each successful fetch builds a new adapter rather than
                                        // updating the old one.
                                        adapter = new JobReportAdapter(getActivity(), level);

                                        // For an empty response all three lists stay null and are
                                        // passed on as null.
                                        List<String> headers = null;
                                        List<String> labels = null;
                                        List<List<String>> content = null;
                                        if (!response.isEmpty()) {
                                            headers = new ArrayList<String>();
                                            labels = new ArrayList<String>();
                                            content = new ArrayList<List<String>>();
                                            for (ReportSection section : response) {
                                                // Each section adds one header: the value of the
                                                // first cell of its first row. Every section must
                                                // have at least one row with at least one cell.
                                                headers.add(section.getRows().get(0).getCells().get(0).getValue());
                                            }


                                            // Labels come only from the first section's first row,
                                            // from cell index 1 on, and are translated; with cells
                                            // A, B, C there, the labels are B and C, translated.
                                            for (int index = 1; index < response.get(0).getRows().get(0).getCells().size(); index++) {
                                                labels.add(
                                                        response.get(0).getRows().get(0).getCells().get(index).translate()
                                                );
                                            }



                                            // Each section adds one list of raw values from its
                                            // first row, skipping cell 0. With sections A, B, C
                                            // and D, E, F the headers are A and D, and the content
                                            // is [B, C] and [E, F]. Rows after the first are
                                            // ignored.
                                            for (ReportSection section : response) {
                                                List<String> entries = new ArrayList<String>();
                                                for (int index = 1; index < section.getRows().get(0).getCells().size(); index++) {
                                                    entries.add(section.getRows().get(0).getCells().get(index).getValue());
                                                }
                                                content.add(entries);
                                            }
                                        }

                                        excelPanel.setAdapter(adapter);

                                        adapter.setAllData(headers, labels, content);

                                    } else {
                                        ToastUtils.show(getActivity(), "Report fetch failed");
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onEvent(LoadEvent event) {
        this.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_report;
    }

    @Override
    protected void init() {
        // The content is marked loaded right after the load starts, without waiting for any fetch
        // to finish.
        this.loadReport();
        this.onContentLoaded();
    }
}
