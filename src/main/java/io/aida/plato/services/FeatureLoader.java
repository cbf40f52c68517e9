/*
 * Loads a feature's info either by syncing with the server or from the client's cache for the same
 * path, wrapping the JSON object in FeatureInfo.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.utils.JsonHelper;

/**
 * A feature's heading, cover and module references: GET /features/{featureId}.
 */
public class FeatureLoader {
    private final ServerClient client;
    private final String path;

    public FeatureLoader(Context context, String featureId, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.path = "/features/" + featureId;
    }

    public void sync(final Callback<FeatureInfo> callback) {
        client.sync(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // A failed sync gives null data, unlike load.
                callback.onResult(success, success ? new FeatureInfo(JsonHelper.parse(data)) : null);
            }
        });
    }

    public void load(Callback<FeatureInfo> callback) {
        String data = client.cached(path);
        // Answers at once. With nothing cached, success is false, but the callback still gets a
        // FeatureInfo over an empty object, whose getters return empty values.
        callback.onResult(data != null, new FeatureInfo(JsonHelper.parse(data != null ? data : "{}")));
    }
}
