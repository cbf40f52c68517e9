package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A task's result as its flow stored it: whether it is completed, and the photo taken for it.
 */
public class TaskCompletion {
    private final JSONObject json;

    public TaskCompletion(JSONObject json) {
        this.json = json;
    }

    public boolean isCompleted() {
        return json.optBoolean("completed");
    }

    public String getPhotoPath() {
        return json.optString("photo_path");
    }
}
