/*
 * A list of jobs built from a JSON array, one Job wrapping each element.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A workforce feature's jobs.
 */
public class JobList extends ArrayList<Job> {
    public JobList(JSONArray json) {
        super(JsonHelper.list(json, Job::new));
    }
}
