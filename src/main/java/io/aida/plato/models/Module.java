package io.aida.plato.models;

import org.json.JSONObject;

/**
 * One module of the level's settings: the feature it shows and its settings.
 */
public class Module {
    private final JSONObject json;

    public Module(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getFeatureId() {
        return json.optString("feature_id");
    }

    public JSONObject getSettings() {
        JSONObject settings = json.optJSONObject("settings");
        return settings != null ? settings : new JSONObject();
    }
}
