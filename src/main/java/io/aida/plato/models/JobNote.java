package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A job's notes: the job's id and the note text.
 */
public class JobNote {
    private final JSONObject json;

    public JobNote(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getNotes() {
        return json.optString("notes");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
