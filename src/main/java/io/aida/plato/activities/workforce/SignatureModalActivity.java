package io.aida.plato.activities.workforce;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;

/**
 * Modal host of the signature pad, started for its result.
 */
public class SignatureModalActivity extends FragmentModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SignatureFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return translate("signature.title");
    }
}
