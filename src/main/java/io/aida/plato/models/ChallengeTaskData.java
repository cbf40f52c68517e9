package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A task of a challenge: its kind (quiz, qr_code, photo or gps_checkin) and the points it gives.
 */
public class ChallengeTaskData {
    private final JSONObject json;

    public ChallengeTaskData(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public boolean isQuiz() {
        return "quiz".equals(json.optString("kind"));
    }

    public boolean isQrCode() {
        return "qr_code".equals(json.optString("kind"));
    }

    public boolean isPhoto() {
        return "photo".equals(json.optString("kind"));
    }

    public boolean isGpsCheckin() {
        return "gps_checkin".equals(json.optString("kind"));
    }

    public boolean hasPoints() {
        return json.optInt("points") > 0;
    }

    /**
     * The points the completion earned: the task's points once completed, else none.
     */
    public int getPoints(TaskCompletion completion) {
        return completion != null && completion.isCompleted() ? json.optInt("points") : 0;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
