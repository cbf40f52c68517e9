/*
 * Wraps one rating's JSON object and reads its author, stars and text on each call; a missing star
 * count reads as 0.
 */
package io.aida.plato.models;

import org.json.JSONObject;

/**
 * One rating of a company: its author, stars and text.
 */
public class Rating {
    private final JSONObject json;

    public Rating(JSONObject json) {
        this.json = json;
    }

    public Author getAuthor() {
        return new Author(json.optJSONObject("author"));
    }

    public int getStars() {
        return json.optInt("stars");
    }

    public String getText() {
        return json.optString("text");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
