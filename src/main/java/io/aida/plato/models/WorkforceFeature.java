package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A workforce feature as one person sees it: the jobs, the reports and the permissions.
 */
public class WorkforceFeature {
    private final JSONObject json;

    public WorkforceFeature(JSONObject json) {
        this.json = json;
    }

    public JobList getJobs() {
        return new JobList(json.optJSONArray("jobs"));
    }

    public JobReportList getReports() {
        return new JobReportList(json.optJSONArray("reports"));
    }

    public JobPermissions getPermissions() {
        JSONObject permissions = json.optJSONObject("permissions");
        return new JobPermissions(permissions != null ? permissions : new JSONObject());
    }
}
