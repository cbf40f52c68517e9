/*
 * Loads a company's ratings and shows them in a vertical list: onCreate rebuilds the company from
 * the "company" argument and makes a CompanyRatingsLoader with level, and init asks the loader for
 * that company's ratings. Each successful result replaces ratings and rebuilds the list; reload
 * and a LoadEvent both rerun init.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.components.scroll.EndlessScrollListener;
import io.aida.plato.models.Company;
import io.aida.plato.models.CompanyRatings;
import io.aida.plato.services.Callback;
import io.aida.plato.services.CompanyRatingsLoader;
import io.aida.plato.utils.JsonHelper;

public class CompanyRatingsFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;
    private Company company;
    private CompanyRatingsLoader loader;
    private CompanyRatingsAdapter adapter;
    /**
     * Starts as an empty CompanyRatings so the field is never null before the first load finishes.
     */
    private CompanyRatings ratings = new CompanyRatings();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        company = new Company(JsonHelper.parse(arguments.getString("company")));
        loader = new CompanyRatingsLoader(getActivity(), level);
    }

    @Override
    protected void init() {
        loader.load(company, new Callback<CompanyRatings>() {
            @Override
            public void onResult(boolean success, CompanyRatings result) {

                // A failed load, or one that finishes while isActive() is false, changes nothing:
                // the previous ratings and list stay.
                if (success && isActive()) {
                    ratings = result;
                    setupList();
                    onContentLoaded();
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

    }

    /**
     * Each call builds a fresh layout manager and adapter, so a reload replaces the whole list
     * rather than appending to it.
     */
    private void setupList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {

            }
        };

        adapter = new CompanyRatingsAdapter(getActivity(), ratings, level);

        list.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that item changes don't alter the list's own size, so
        // it can skip relayouts.
        list.setHasFixedSize(true);
        list.setAdapter(wrapAdapter(adapter));

    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
    }

    @Override
    public void onEvent(LoadEvent event) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_ratings;
    }

    @Override
    public void reload() {
        init();
    }
}
