/*
 * Hosts a MarketplaceHomeFragment in the FragmentModalActivity frame, which hands it this screen's
 * extras and reloads it on each resume; the toolbar title is a fixed text.
 */
package io.aida.plato.activities.marketplace;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;

/**
 * Modal host for a MarketplaceHomeFragment of the feature in the "feature_id" extra.
 */
public class MarketplaceModalActivity extends FragmentModalActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MarketplaceHomeFragment();
    }

    @Override
    protected void close() {
        finish();
        // Called right after finish so the closing screen fades and leaves with the top-to-bottom
        // exit animation.
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected String getToolbarTitle() {
        return "Marketplace";
    }
}
