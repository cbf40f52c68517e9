package io.aida.plato.activities.common;

import android.content.Context;

import io.aida.plato.AppContext;

import org.json.JSONObject;

/**
 * The level's labels: translate gives the text for a key, or the key itself without one.
 */
public class ScreenHost {
    private final JSONObject labels;

    public ScreenHost(Context context, AppContext appContext) {
        JSONObject labels = appContext.getConfig(context).getLabels();
        this.labels = labels != null ? labels : new JSONObject();
    }

    public String translate(String key) {
        return labels.optString(key, key);
    }
}
