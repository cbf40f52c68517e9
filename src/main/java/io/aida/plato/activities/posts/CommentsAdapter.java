/*
 * Binds each comment of a CommentList to a comment_row view showing the author's name and the
 * text, one row per comment.
 */
package io.aida.plato.activities.posts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.models.CommentList;

/**
 * A row per comment: its author and text. The text and flag its callers pass are not used.
 */
public class CommentsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final CommentList comments;

    /**
     * Only the context and the comments are kept; the level is not stored either.
     */
    public CommentsAdapter(Context context, AppContext level, CommentList comments, String unusedText, boolean unusedFlag) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.person)).setText(comments.getAuthor(position).getName());
        ((TextView) holder.itemView.findViewById(R.id.message)).setText(comments.getText(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
