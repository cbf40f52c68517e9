/*
 * A list of reports parsed from a JSON array, which can be narrowed to those one author may see.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A workforce feature's reports.
 */
public class JobReportList extends ArrayList<JobReport> {
    public JobReportList(JSONArray json) {
        super(JsonHelper.list(json, JobReport::new));
    }

    /**
     * Returns a new list of the reports whose isVisibleTo accepts the author, in this list's
     * order; this list is not changed.
     */
    public JobReportList visibleTo(Author author) {
        JobReportList visible = new JobReportList(null);
        for (JobReport report : this) {
            if (report.isVisibleTo(author)) visible.add(report);
        }
        return visible;
    }
}
