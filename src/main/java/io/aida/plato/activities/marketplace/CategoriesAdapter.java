/*
 * Binds marketplace categories into category_item rows, setting each row's name and passing its
 * image url and ImageView through calls on u. The same list is given to EndlessListAdapter
 * together with the scroll listener and mask view.
 */
package io.aida.plato.activities.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;
import com.f.b.u;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.components.lists.EndlessListAdapter;
import io.aida.plato.components.scroll.EndlessScrollListener;
import io.aida.plato.models.Category;

import java.util.List;

/**
 * The marketplace's categories, each with its image and name.
 */
public class CategoriesAdapter extends EndlessListAdapter<BaseViewHolder> {

    /**
     * The same list instance passed to the superclass. onBindViewHolder indexes it directly by
     * adapter position.
     */
    private final List<Category> categories;

    public CategoriesAdapter(Context context, List<Category> categories, AppContext appContext, EndlessScrollListener scrollListener, View mask) {
        super(context, appContext, categories, scrollListener, mask);
        this.categories = categories;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Category category = categories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(category.getName());
        u.a(context).a(category.getImageUrl()).a((ImageView) holder.itemView.findViewById(R.id.image));
    }
}
