/*
 * Loads a feature's feed either by syncing with the server or from the client's cached copy of the
 * same path, and parses the JSON array into FeedData, sorted newest first.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.FeedData;
import io.aida.plato.utils.JsonHelper;

/**
 * A feature's feed items: GET /features/{featureId}/feed.
 */
public class FeedLoader {
    private final ServerClient client;
    private final String path;

    public FeedLoader(Context context, String featureId, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.path = "/features/" + featureId + "/feed";
    }

    public void sync(final Callback<FeedData> callback) {
        client.sync(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // A failed sync gives null data, while load always gives a feed.
                callback.onResult(success, success ? parse(data) : null);
            }
        });
    }

    public void load(Callback<FeedData> callback) {
        String data = client.cached(path);
        // Answers at once. With no cached copy, success is false and the data is an empty feed
        // rather than null.
        callback.onResult(data != null, parse(data != null ? data : "[]"));
    }

    private static FeedData parse(String data) {
        return new FeedData(JsonHelper.parseArray(data));
    }
}
