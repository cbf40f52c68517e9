/*
 * Implements CommentPoster over a ServerClient. Reading fetches the comments for a message id and
 * parses the JSON array. Posting sends a JSON body with the message id, the text and the signed-in
 * author from AuthorStore. Both answer through the callback, with null data on failure.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.CommentList;
import io.aida.plato.utils.JsonHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Comments kept on the server: GET /comments?message_id={id}; POST /comments with the signed-in
 * author.
 */
public class CommentPosterImpl implements CommentPoster {
    private final ServerClient client;
    private final AuthorStore authorStore;

    public CommentPosterImpl(Context context, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.authorStore = new AuthorStore(context, appContext);
    }

    @Override
    public void getComments(String id, final Callback<CommentList> callback) {
        client.get("/comments?message_id=" + id, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                callback.onResult(success, success ? new CommentList(JsonHelper.parseArray(data)) : null);
            }
        });
    }

    @Override
    public void postComment(String id, String text, final Callback<String> callback) {
        // A signed-in author must be stored; the author goes into the body as a JSON object,
        // reparsed from its text.
        JSONObject comment = new JSONObject(Map.of("message_id", id, "text", text,
                "author", JsonHelper.parse(authorStore.getAuthor().toString())));
        client.send("POST", "/comments", comment.toString(), new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // The new comment's id is taken from the response's "id" field, and is empty if
                // that field is absent.
                callback.onResult(success, success ? JsonHelper.parse(data).optString("id") : null);
            }
        });
    }
}
