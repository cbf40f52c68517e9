/*
 * Binds each CompanyMessage of a MessageList to a message_row view and opens
 * CompanyMessageModalActivity when a row is tapped. The context inflates the rows and starts the
 * screen. The level is passed to that screen along with the message as JSON text.
 */
package io.aida.plato.activities.marketplace;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.models.CompanyMessage;
import io.aida.plato.models.MessageList;
import io.aida.plato.utils.IntentBuilder;

/**
 * A row per company message (subject, author, company); tapping one opens it.
 */
public class MessagesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final MessageList messages;
    private final AppContext level;

    public MessagesAdapter(Context context, MessageList messages, AppContext level) {
        this.context = context;
        this.messages = messages;
        this.level = level;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The message is final so the click listener below opens the one bound at this position.
        final CompanyMessage message = messages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.subject)).setText(message.getSubject());
        ((TextView) holder.itemView.findViewById(R.id.person)).setText(message.getAuthor().getName());
        ((TextView) holder.itemView.findViewById(R.id.company)).setText(message.getCompany().getName());
        // A new listener replaces the one from the row's previous binding, since row views are
        // recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CompanyMessageModalActivity.class);
                new IntentBuilder(intent)
                        .put("level", level)
                        .put("company_message", message.toString()).apply();
                context.startActivity(intent);
            }
        });
    }

    /**
     * There is one row for each message in the list.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }
}
