package io.aida.plato.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
        List<Row> rows = new ArrayList<>();
        JSONArray array = json.optJSONArray("rows");
        for (int i = 0; array != null && i < array.length(); i++) {
            rows.add(new Row(array.optJSONObject(i)));
        }
        return rows;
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
            List<Cell> cells = new ArrayList<>();
            JSONArray array = json.optJSONArray("cells");
            for (int i = 0; array != null && i < array.length(); i++) {
                cells.add(new Cell(array.optJSONObject(i)));
            }
            return cells;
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
