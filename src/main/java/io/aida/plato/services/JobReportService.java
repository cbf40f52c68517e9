/*
 * Fetches one report's sections for a given day, with the day written into the path, and parses
 * the JSON array into a ReportSectionList.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.JobReport;
import io.aida.plato.models.ReportSectionList;
import io.aida.plato.utils.JsonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A report's sections for one day: GET /features/{featureId}/reports/{reportId}/{yyyy-MM-dd}.
 */
public class JobReportService {
    private final ServerClient client;
    private final String featureId;

    public JobReportService(Context context, String featureId, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.featureId = featureId;
    }

    public void fetchReport(Date date, JobReport report, final Callback<ReportSectionList> callback) {
        // The date is formatted in the default time zone, so the day sent is the local calendar
        // day. A fresh formatter per call means no SimpleDateFormat instance is shared between
        // threads.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        client.get("/features/" + featureId + "/reports/" + report.getId() + "/" + day, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // On failure the callback gets false and null.
                callback.onResult(success, success ? new ReportSectionList(JsonHelper.parseArray(data)) : null);
            }
        });
    }
}
