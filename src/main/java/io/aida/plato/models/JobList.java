package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A workforce feature's jobs.
 */
public class JobList extends ArrayList<Job> {
    public JobList(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            add(new Job(json.optJSONObject(i)));
        }
    }
}
