package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A request not yet sent to the server: its item, its action and the item as it will be sent.
 */
public class QueuedRequest {
    private final JSONObject json;

    public QueuedRequest(JSONObject json) {
        this.json = json;
    }

    public boolean isUpdate() {
        return "update".equals(json.optString("action"));
    }

    public JSONObject getPayload() {
        return json.optJSONObject("payload");
    }
}
