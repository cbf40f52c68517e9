/*
 * Reads an author's fields from its JSON object, giving an empty string for any missing field, and
 * returns that JSON as its text form.
 */
package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A signed-in person, as the sign-in leaves it.
 */
public class Author {
    private final JSONObject json;

    public Author(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getImageUrl() {
        return json.optString("image_url");
    }

    public String getInitials() {
        // Takes the upper-cased first letter of at most two words: "  alpha  beta gamma " gives
        // "AB", a single word gives one letter, and an empty name gives "".
        StringBuilder initials = new StringBuilder();
        for (String part : getName().trim().split("\\s+")) {
            if (!part.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
