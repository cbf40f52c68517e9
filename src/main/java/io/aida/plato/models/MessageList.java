/*
 * Presents a JSON array of messages by index without copying it into a list, and wraps the element
 * in a new CompanyMessage on every get. The no-argument constructor gives an empty list.
 */
package io.aida.plato.models;

import org.json.JSONArray;

/**
 * Company messages, in the server's order.
 */
public class MessageList {
    private final JSONArray json;

    public MessageList() {
        this(new JSONArray());
    }

    public MessageList(JSONArray json) {
        this.json = json;
    }

    public int size() {
        return json.length();
    }

    /**
     * optJSONObject yields null for an index out of range or a non-object element, and that null
     * is what CompanyMessage receives.
     */
    public CompanyMessage get(int position) {
        return new CompanyMessage(json.optJSONObject(position));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageList && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
