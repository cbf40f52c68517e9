package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A report of a workforce feature and the authors who may see it.
 */
public class JobReport {
    private final JSONObject json;

    public JobReport(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public boolean isVisibleTo(Author author) {
        JSONArray authorIds = json.optJSONArray("author_ids");
        for (int i = 0; authorIds != null && i < authorIds.length(); i++) {
            if (authorIds.optString(i).equals(author.getId())) return true;
        }
        return false;
    }
}
