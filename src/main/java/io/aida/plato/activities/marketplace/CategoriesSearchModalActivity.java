/*
 * Loads all marketplace categories once and shows, in a three-column grid, those whose name
 * contains the search text, ignoring case. Every text change rebuilds the filtered list and sets a
 * new CategoriesAdapter instead of updating the existing one. showCategories reads search and
 * list, so bindViews must have set them before the load callback or a text change calls it.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.a1logics.iacde.R;

import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.Category;
import io.aida.plato.services.Callback;
import io.aida.plato.services.MarketplaceHomeLoader;
import io.aida.plato.utils.collections.ItemPredicate;
import io.aida.plato.utils.collections.ListFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every category of the marketplace, narrowed by name as the search field is typed in.
 */
public class CategoriesSearchModalActivity extends NavigationActivity {

    private EditText search;
    private RecyclerView list;
    /**
     * Empty until the load succeeds, so typing earlier shows an empty grid. A failed load leaves
     * it empty.
     */
    private List<Category> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // The callback is ignored on failure, so the grid stays empty.
        new MarketplaceHomeLoader(this, null, level).fetchAll(new Callback<List<Category>>() {
            @Override
            public void onResult(boolean success, List<Category> result) {
                if (success) {
                    categories = result;
                    showCategories();
                }
            }
        });
    }

    private void showCategories() {
        // Lowercased once per call. An empty query matches every category, because contains("") is
        // true. Typing "Foo" keeps "Food" and "Seafood".
        final String query = search.getText().toString().toLowerCase();
        List<Category> shown = ListFilter.filter(categories, new ItemPredicate<Category>() {
            @Override
            public boolean matches(Category category) {
                return category.getName().toLowerCase().contains(query);
            }
        });
        // A new adapter on each call, with no scroll listener and the list itself passed as the
        // mask view.
        list.setAdapter(new CategoriesAdapter(this, shown, level, null, list));
    }

    @Override
    protected void setup() {
        setupNavigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.categories_search;
    }

    @Override
    protected String getToolbarTitle() {
        return "All categories";
    }

    @Override
    public void bindViews() {
        search = (EditText) findViewById(R.id.search);
        list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void bindListeners() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCategories();
            }
        });
    }

    @Override
    public void applyTheme() {
    }
}
