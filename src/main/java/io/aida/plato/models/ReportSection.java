package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * A section of a report: rows of cells, each cell with a value and a label.
 */
public class ReportSection {
    private final JSONObject json;

    public ReportSection(JSONObject json) {
        this.json = json;
    }

    public List<Row> getRows() {
        return JsonHelper.list(json.optJSONArray("rows"), Row::new);
    }

    /**
     * A row of a section.
     */
    public static class Row {
        private final JSONObject json;

        public Row(JSONObject json) {
            this.json = json;
        }

        public List<Cell> getCells() {
            return JsonHelper.list(json.optJSONArray("cells"), Cell::new);
        }
    }

    /**
     * A cell: its value and the label of its column.
     */
    public static class Cell {
        private final JSONObject json;

        public Cell(JSONObject json) {
            this.json = json;
        }

        public String getValue() {
            return json.optString("value");
        }

        public String translate() {
            return json.optString("label");
        }
    }
}
