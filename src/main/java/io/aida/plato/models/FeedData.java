/*
 * Turns a JSON array into feed items, choosing PostItem for elements whose type is "Post"; a null
 * array gives an empty feed.
 */
package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The items of a feature's feed, newest first.
 */
public class FeedData extends ArrayList<FeedItem> {
    public FeedData(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            FeedItem item = new FeedItem(json.optJSONObject(i));
            add(item.getType().equals("Post") ? new PostItem(json.optJSONObject(i)) : item);
        }
        // Comparing b to a puts later times first; items without a time read as 0 and sink to the
        // end.
        sort((a, b) -> b.getTime().compareTo(a.getTime()));
    }
}
