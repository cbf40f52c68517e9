package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A company of the marketplace.
 */
public class Company {
    private final JSONObject json;

    public Company(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getImageUrl() {
        return json.optString("image_url");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
