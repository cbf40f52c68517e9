/*
 * Shows marketplace categories as a three-column grid under a cover image: onCreate reads
 * feature_id from the arguments and builds a MarketplaceHomeLoader with it and level, and init
 * fetches categories through that loader. A result that differs from the current categories
 * replaces them, sets the cover and rebuilds the grid; the view-all label opens a category search
 * screen.
 */
package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.aspectviews.CoverImageView;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.components.scroll.EndlessScrollListener;
import io.aida.plato.models.MarketplaceCategories;
import io.aida.plato.services.Callback;
import io.aida.plato.services.MarketplaceHomeLoader;
import io.aida.plato.utils.AppSettings;
import io.aida.plato.utils.IntentBuilder;

import java.util.Arrays;

public class MarketplaceHomeFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.cover)
    CoverImageView cover;
    @BindView(R.id.top_categories_label)
    TextView topCategoriesLabel;
    @BindView(R.id.view_all_categories)
    TextView viewAllCategoriesLabel;
    private CategoriesAdapter adapter;
    private MarketplaceHomeLoader loader;
    /**
     * The starting value is built from new AppSettings().toJson(), so categories is never null and
     * equals has something to compare against on the first fetch.
     */
    private MarketplaceCategories categories = new MarketplaceCategories(new AppSettings().toJson());
    private String featureId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Requires the arguments to be set; the feature_id value is used only to build the loader.
        featureId = arguments.getString("feature_id");
        loader = new MarketplaceHomeLoader(getActivity(), featureId, level);

    }

    @Override
    protected void init() {
        loader.fetch(new Callback<MarketplaceCategories>() {
            @Override
            public void onResult(boolean success, MarketplaceCategories result) {
                if (success && isActive()) {
                    // Because the comparison uses equals, a fetch that returns the same categories
                    // as before leaves the grid, cover and content state alone; a failure, or
                    // isActive() being false, also changes nothing.
                    if (!categories.equals(result)) {
                        categories = result;
                        setupGrid();
                        onContentLoaded();
                    }
                }

            }
        });
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindListeners() {
        viewAllCategoriesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CategoriesSearchModalActivity.class);
                // The level is passed on as an extra so the search screen receives the same level.
                new IntentBuilder(intent).put("level", level).apply();
                getActivity().startActivity(intent);
            }
        });
    }

    private void setupGrid() {

        // The 3 is the column count of the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        cover.setCover(categories.getCover());
        // This listener is handed to CategoriesAdapter together with the root view rather than
        // added to the list.
        EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {

            }
        };

        // Each rebuild creates a new adapter over categories.getCategories().
        adapter = new CategoriesAdapter(getActivity(), categories.getCategories(), level, listener, getView());

        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(wrapAdapter(adapter));

    }

    @Override
    public void applyTheme() {
        // The two labels are passed to styler.styleScreen together with the root view; the view-all label
        // is then given the highlight colour.
        styler.styleScreen(getView(), Arrays.asList(topCategoriesLabel, viewAllCategoriesLabel));
        viewAllCategoriesLabel.setTextColor(styler.getHighlightColor());
    }

    @Override
    public void onEvent(LoadEvent event) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.marketplace_home;
    }

    @Override
    public void reload() {
        // reload and a LoadEvent both rerun init, which fetches again rather than reusing the
        // current categories.
        init();
    }
}
