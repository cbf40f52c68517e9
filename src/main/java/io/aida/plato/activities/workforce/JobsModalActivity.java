/*
 * Hosts a JobsFragment in the modal frame, which gives it this screen's extras as arguments (the
 * fragment reads feature_id from them); the title is translated from jobs.title.
 */
package io.aida.plato.activities.workforce;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;

/**
 * Modal host of the workforce feature's job list.
 */
public class JobsModalActivity extends FragmentModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new JobsFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return translate("jobs.title");
    }
}
