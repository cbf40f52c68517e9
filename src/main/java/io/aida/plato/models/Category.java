/*
 * Reads a marketplace category's name and image URL from its JSON object, giving an empty string
 * when one is missing; toString returns the JSON text.
 */
package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A category of the marketplace.
 */
public class Category {
    private final JSONObject json;

    public Category(JSONObject json) {
        this.json = json;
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
