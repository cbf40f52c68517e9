/*
 * Saves a job's notes for one feature by sending PUT with a JSON body holding the job id and the
 * new text. It then hands the server's saved note back as a JobNote.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.JobNote;
import io.aida.plato.utils.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Saves a job's notes: PUT /features/{featureId}/jobs/{jobId}/notes answers the saved note.
 */
public class JobNoteService {
    private final ServerClient client;
    private final String featureId;

    public JobNoteService(Context context, String featureId, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.featureId = featureId;
    }

    public void saveNote(JobNote note, String text, final Callback<JobNote> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", note.getId());
        body.put("notes", text);
        // The note's id serves as the job id in the path, e.g. feature f1 and note 9 give
        // /features/f1/jobs/9/notes.
        String path = "/features/" + featureId + "/jobs/" + note.getId() + "/notes";
        client.send("PUT", path, new JSONObject(body).toString(), new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // On failure the callback gets null. The passed-in note is not changed, so callers
                // must use the returned one to see the new text.
                callback.onResult(success, success ? new JobNote(JsonHelper.parse(data)) : null);
            }
        });
    }
}
