/*
 * Wraps a marketplace's JSON object and reads its cover and its categories, one Category per array
 * element, anew on each call.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * A marketplace's cover and its top categories.
 */
public class MarketplaceCategories {
    private final JSONObject json;

    public MarketplaceCategories(JSONObject json) {
        this.json = json;
    }

    public String getCover() {
        return json.optString("cover");
    }

    public List<Category> getCategories() {
        return JsonHelper.list(json.optJSONArray("categories"), Category::new);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal when their JSON text matches, and hashCode hashes that same
        // text, so the two stay consistent.
        return other instanceof MarketplaceCategories && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
