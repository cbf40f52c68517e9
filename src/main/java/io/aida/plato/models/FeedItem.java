/*
 * Reads one feed entry's fields from its JSON object on each call; absent string fields come back
 * empty, not null.
 */
package io.aida.plato.models;

import java.util.Date;

import org.json.JSONObject;

/**
 * One item of a feature's feed.
 */
public class FeedItem {
    protected final JSONObject json;

    public FeedItem(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return json.optString("name");
    }

    /**
     * The time is read as epoch milliseconds; a missing or non-numeric value gives 0.
     */
    public Date getTime() {
        return new Date(json.optLong("time"));
    }

    public String getMessage() {
        return json.optString("message");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getImageUrl() {
        return json.optString("image_url");
    }
}
