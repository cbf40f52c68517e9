/*
 * Wraps a job's JSON object and reads its fields on each call. The nested type and state objects
 * are wrapped in Type and State, and a missing nested object becomes an empty one, so their
 * getters return empty strings instead of failing.
 */
package io.aida.plato.models;

import java.util.Date;

import org.json.JSONObject;

/**
 * A customer job of the workforce: its number, description, date, type, state, location and notes.
 */
public class Job {
    private final JSONObject json;

    public Job(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getJobNumber() {
        return json.optString("number");
    }

    public String getDescription() {
        return json.optString("description");
    }

    /**
     * The date is epoch milliseconds; a missing value gives 0.
     */
    public Date getDate() {
        return new Date(json.optLong("date"));
    }

    public String getLocation() {
        return json.optString("location");
    }

    public Type getType() {
        return new Type(part("type"));
    }

    public State getState() {
        return new State(part("state"));
    }

    /**
     * Shared by getType and getState, so neither ever hands its wrapper a null object.
     */
    private JSONObject part(String key) {
        JSONObject part = json.optJSONObject(key);
        return part != null ? part : new JSONObject();
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /**
     * A job's type.
     */
    public static class Type {
        private final JSONObject json;

        public Type(JSONObject json) {
            this.json = json;
        }

        public String getName() {
            return json.optString("name");
        }
    }

    /**
     * A job's state: its id and the label it shows.
     */
    public static class State {
        private final JSONObject json;

        public State(JSONObject json) {
            this.json = json;
        }

        public String getId() {
            return json.optString("id");
        }

        /**
         * Returns the label text the server sent, not a local translation; empty when the label is
         * missing.
         */
        public String translate() {
            return json.optString("label");
        }
    }
}
