package io.aida.plato.services;

import io.aida.plato.models.CommentList;

/**
 * Reads and posts the comments on an item.
 */
public interface CommentPoster {
    void getComments(String id, Callback<CommentList> callback);

    /** Answers the new comment's id. */
    void postComment(String id, String text, Callback<String> callback);
}
