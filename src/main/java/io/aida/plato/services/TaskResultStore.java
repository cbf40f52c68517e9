package io.aida.plato.services;

import android.content.Context;
import android.content.SharedPreferences;

import io.aida.plato.AppContext;
import io.aida.plato.models.TaskCompletion;
import io.aida.plato.utils.JsonHelper;

import org.json.JSONObject;

/**
 * The task results of one challenge, kept in the "task_results" preferences under
 * "{featureId}/{challengeId}/{levelId}" as a JSON object of task id to completion.
 */
public class TaskResultStore {
    private final SharedPreferences preferences;
    private final String key;

    public TaskResultStore(Context context, String featureId, String challengeId, AppContext appContext) {
        this.preferences = context.getSharedPreferences("task_results", Context.MODE_PRIVATE);
        this.key = featureId + "/" + challengeId + "/" + appContext.getId();
    }

    /**
     * The task's completion, or null when none is stored.
     */
    public TaskCompletion getCompletion(String taskId) {
        JSONObject results = JsonHelper.parse(preferences.getString(key, "{}"));
        JSONObject completion = results.optJSONObject(taskId);
        return completion != null ? new TaskCompletion(completion) : null;
    }
}
