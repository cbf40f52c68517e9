/*
 * Parses JSON text into org.json objects and maps arrays to lists. The checked JSONException is
 * turned into an unchecked IllegalArgumentException that quotes the text.
 */
package io.aida.plato.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text.
 */
public class JsonHelper {
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // The message quotes the rejected text in full and keeps the JSONException as its
            // cause.
            throw new IllegalArgumentException("Not a JSON object: " + json, e);
        }
    }

    public static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON array: " + json, e);
        }
    }

    /**
     * One item made from each object of the array, in its order; none for a null array.
     */
    public static <T> List<T> list(JSONArray array, Function<JSONObject, T> item) {
        List<T> items = new ArrayList<>();
        // A null array gives an empty list. A slot that is not an object passes null to the
        // mapping function, which must cope with it.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(item.apply(array.optJSONObject(i)));
        }
        return items;
    }
}
