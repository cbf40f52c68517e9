package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A feed item of type "Post": it carries the post it tells of.
 */
public class PostItem extends FeedItem {
    public PostItem(JSONObject json) {
        super(json);
    }

    public FeedItem getPost() {
        JSONObject post = json.optJSONObject("post");
        return new FeedItem(post != null ? post : new JSONObject());
    }
}
