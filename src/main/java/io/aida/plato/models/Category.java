package io.aida.plato.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category of the marketplace.
 */
public class Category {
    private final JSONObject json;

    public Category(JSONObject json) {
        this.json = json;
    }

    public static List<Category> list(JSONArray array) {
        List<Category> categories = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(new Category(array.optJSONObject(i)));
        }
        return categories;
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
