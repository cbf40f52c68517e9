/*
 * Fetches one feature's workforce data for an author and hands it over as a WorkforceFeature. Each
 * instance builds its own ServerClient and fixes the request path at construction. fetch parses
 * the raw answer with JsonHelper.parse on the main thread, where ServerClient delivers it.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.WorkforceFeature;
import io.aida.plato.utils.JsonHelper;

/**
 * A workforce feature as one author sees it: GET /features/{featureId}/workforce?author_id={authorId}.
 */
public class WorkforceFeatureService {
    private final ServerClient client;
    private final String path;

    public WorkforceFeatureService(Context context, String featureId, AppContext appContext, String authorId) {
        this.client = new ServerClient(context, appContext);
        // Ids are joined in without encoding: f1 and a1 give /features/f1/workforce?author_id=a1.
        this.path = "/features/" + featureId + "/workforce?author_id=" + authorId;
    }

    public void fetch(final Callback<WorkforceFeature> callback) {
        client.get(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // On failure the callback gets false and null. A successful body that is not a
                // JSON object makes parse throw IllegalArgumentException.
                callback.onResult(success, success ? new WorkforceFeature(JsonHelper.parse(data)) : null);
            }
        });
    }
}
