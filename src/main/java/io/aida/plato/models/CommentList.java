/*
 * Wraps a JSON array of comment objects and reads each one's text and author by position; size is
 * the array's length.
 */
package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The comments on a message, oldest first: each one's text and author.
 */
public class CommentList {
    private final JSONArray json;

    public CommentList(JSONArray json) {
        this.json = json;
    }

    public int size() {
        return json.length();
    }

    public String getText(int position) {
        return json.optJSONObject(position).optString("text");
    }

    public Author getAuthor(int position) {
        JSONObject author = json.optJSONObject(position).optJSONObject("author");
        // A comment without an author object yields an Author over an empty object, so its name
        // and id read as empty strings.
        return new Author(author != null ? author : new JSONObject());
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
