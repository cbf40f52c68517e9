/*
 * Collects the url of every image object in a JSON array, treating a null array as empty.
 */
package io.aida.plato.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Images, each an object with its url.
 */
public class ImageList {
    private final JSONArray json;

    public ImageList(JSONArray json) {
        this.json = json != null ? json : new JSONArray();
    }

    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Each element must be a JSON object; one without a url adds an empty string.
            urls.add(json.optJSONObject(i).optString("url"));
        }
        return urls;
    }
}
