package io.aida.plato.activities.posts;

/**
 * Posted on the app's bus when a comment or note has been saved: what was saved and its kind.
 */
public class NewCommentEvent {
    private final String id;
    private final String type;

    public NewCommentEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
