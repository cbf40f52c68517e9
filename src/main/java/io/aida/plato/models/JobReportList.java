package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A workforce feature's reports.
 */
public class JobReportList extends ArrayList<JobReport> {
    public JobReportList(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            add(new JobReport(json.optJSONObject(i)));
        }
    }

    public JobReportList visibleTo(Author author) {
        JobReportList visible = new JobReportList(null);
        for (JobReport report : this) {
            if (report.isVisibleTo(author)) visible.add(report);
        }
        return visible;
    }
}
