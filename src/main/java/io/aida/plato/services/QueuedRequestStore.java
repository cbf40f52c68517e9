/*
 * Reads the requests that a feature has queued for the server, filtered by item. The constructor
 * fixes the preference key from the level id and the feature id. findByItemId parses the stored
 * array again on each call, so every call reads what is stored at that moment.
 */
package io.aida.plato.services;

import android.content.Context;
import android.content.SharedPreferences;

import io.aida.plato.AppContext;
import io.aida.plato.models.QueuedRequest;
import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of a feature not yet sent to the server, kept as a JSON array in the
 * "queued_requests" preferences under "{levelId}/{featureId}".
 */
public class QueuedRequestStore {
    private final SharedPreferences preferences;
    private final String key;

    public QueuedRequestStore(Context context, String featureId, AppContext appContext, boolean sending) {
        this.preferences = context.getSharedPreferences("queued_requests", Context.MODE_PRIVATE);
        this.key = appContext.getId() + "/" + featureId;
    }

    public List<QueuedRequest> findByItemId(String itemId) {
        // With nothing stored, the default "[]" yields an empty list rather than a parse error.
        // Stored text that is not an array makes parseArray throw IllegalArgumentException.
        JSONArray all = JsonHelper.parseArray(preferences.getString(key, "[]"));
        List<QueuedRequest> matches = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject request = all.optJSONObject(i);
            // Slots that are not objects are skipped. Because equals is called on itemId, a null
            // itemId throws. A request without item_id yields "" from optString, so it matches
            // only an empty itemId.
            if (request != null && itemId.equals(request.optString("item_id"))) {
                matches.add(new QueuedRequest(request));
            }
        }
        return matches;
    }
}
