package io.aida.plato.activities.workforce;

import org.json.JSONObject;

/**
 * A workforce module's settings: whether queued requests stand in for listed jobs and whether a
 * job's time shows.
 */
public class JobSettings {
    private final JSONObject settings;

    public JobSettings(JSONObject settings) {
        this.settings = settings;
    }

    public boolean usesQueuedRequests() {
        return settings.optBoolean("use_queued_requests");
    }

    public boolean showsTime() {
        return settings.optBoolean("show_time");
    }
}
