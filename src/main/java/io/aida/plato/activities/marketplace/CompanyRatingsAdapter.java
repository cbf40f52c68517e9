/*
 * Shows a CompanyRatings collection in rating_item rows, filling each row's author name, star bar
 * and text by position. The item count is read straight from the ratings size.
 */
package io.aida.plato.activities.marketplace;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.models.CompanyRatings;
import io.aida.plato.models.Rating;

/**
 * A company's ratings, each with its author, stars and text.
 */
public class CompanyRatingsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private final CompanyRatings ratings;

    public CompanyRatingsAdapter(Context context, CompanyRatings ratings, AppContext appContext) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.rating_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Position indexes ratings directly; since getItemCount reports ratings.size, positions
        // stay in range.
        Rating rating = ratings.get(position);
        ((TextView) holder.itemView.findViewById(R.id.author)).setText(rating.getAuthor().getName());
        ((RatingBar) holder.itemView.findViewById(R.id.stars)).setRating(rating.getStars());
        ((TextView) holder.itemView.findViewById(R.id.text)).setText(rating.getText());
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }
}
