package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A report's sections for one day.
 */
public class ReportSectionList extends ArrayList<ReportSection> {
    public ReportSectionList(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            add(new ReportSection(json.optJSONObject(i)));
        }
    }
}
