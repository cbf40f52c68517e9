package io.aida.plato.utils;

import org.json.JSONObject;

/**
 * Settings with nothing set yet.
 */
public class AppSettings {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
