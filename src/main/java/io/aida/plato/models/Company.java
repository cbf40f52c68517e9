/*
 * Reads a marketplace company's fields from its JSON object, giving an empty string for any
 * missing field. toString returns that JSON as text, which screens pass to each other as an extra.
 */
package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    public String getRating() {
        return json.optString("rating");
    }

    public String getCoverUrl() {
        return json.optString("cover_url");
    }

    public String getImageUrl() {
        return json.optString("image_url");
    }

    public String getEmail() {
        return json.optString("email");
    }

    public String getWeb() {
        return json.optString("web");
    }

    public String getPhone() {
        return json.optString("phone");
    }

    public String getAbout() {
        return json.optString("about");
    }

    public String getAddress() {
        return json.optString("address");
    }

    /**
     * The names (or objects' names) listed under "categories", "products" or "documents".
     */
    public List<String> getNames(String key) {
        // Each element is either a named object or a plain value: [{"name":"Tools"},"Paint"] gives
        // ["Tools","Paint"], and an object without a name gives "".
        List<String> names = new ArrayList<>();
        JSONArray items = json.optJSONArray(key);
        // A missing key or a non-array value leaves items null, and the loop then returns an empty
        // list.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            names.add(item != null ? item.optString("name") : items.optString(i));
        }
        return names;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
