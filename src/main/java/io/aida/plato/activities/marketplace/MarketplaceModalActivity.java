package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;

/**
 * Modal host for a MarketplaceHomeFragment of the feature in the "feature_id" extra.
 */
public class MarketplaceModalActivity extends NavigationActivity {

    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction transaction = getSupportFragmentManager().a();
        fragment = createFragment();
        transaction.b(R.id.fragment_container, fragment).c();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new MarketplaceHomeFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("feature_id", extras.getString("feature_id"));
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        return "Marketplace";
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
