/*
 * A report's sections for one day, parsed from a JSON array with one ReportSection per element.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A report's sections for one day.
 */
public class ReportSectionList extends ArrayList<ReportSection> {
    public ReportSectionList(JSONArray json) {
        super(JsonHelper.list(json, ReportSection::new));
    }
}
