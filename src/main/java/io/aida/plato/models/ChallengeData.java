package io.aida.plato.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
        return !getImages().getUrls().isEmpty();
    }

    public List<ChallengeTaskData> getTasks() {
        List<ChallengeTaskData> tasks = new ArrayList<>();
        JSONArray array = json.optJSONArray("tasks");
        for (int i = 0; array != null && i < array.length(); i++) {
            tasks.add(new ChallengeTaskData(array.optJSONObject(i)));
        }
        return tasks;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
