package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a workforce feature lets its people see: the job states whose location shows.
 */
public class JobPermissions {
    private final JSONObject json;

    public JobPermissions(JSONObject json) {
        this.json = json;
    }

    public boolean canShowLocation(Job.State state) {
        JSONArray states = json.optJSONArray("location_states");
        for (int i = 0; states != null && i < states.length(); i++) {
            if (states.optString(i).equals(state.getId())) return true;
        }
        return false;
    }
}
