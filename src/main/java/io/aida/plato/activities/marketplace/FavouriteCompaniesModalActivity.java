/*
 * Hosts a FavouriteCompaniesFragment in a modal screen titled "My Favourites": onCreate places it
 * in fragment_container with only level as an argument, then calls initialize. Each resume calls
 * the fragment's reload, and close finishes with the fade-in and top_to_bottom_exit animations.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;

public class FavouriteCompaniesModalActivity extends NavigationActivity {

    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container,
                fragment).commit();
        // commit() only schedules the transaction, so the fragment may not be attached yet when
        // initialize runs.
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new FavouriteCompaniesFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fragment is set in onCreate, which always precedes onResume, so reload runs on every
        // return to this screen, including the first.
        fragment.reload();
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return "My Favourites";
    }

    @Override
    protected void setup() {
        setupNavigation();
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {

    }
}
