/*
 * Reads a challenge's id, title, images and tasks from its JSON object; each getter builds its
 * result afresh from the JSON on every call.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * A challenge: its title, its images and the tasks to complete.
 */
public class ChallengeData {
    private final JSONObject json;

    public ChallengeData(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public ImageList getImages() {
        return new ImageList(json.optJSONArray("images"));
    }

    public boolean hasImages() {
        // Builds a new ImageList from "images" and checks that its URL list is not empty.
        return !getImages().getUrls().isEmpty();
    }

    public List<ChallengeTaskData> getTasks() {
        // Hands the "tasks" array to JsonHelper.list with the ChallengeTaskData constructor.
        return JsonHelper.list(json.optJSONArray("tasks"), ChallengeTaskData::new);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
