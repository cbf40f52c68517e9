/*
 * Hosts a JobNotesFragment in the modal frame; the title is the job number of the Job parsed from
 * the JSON text in the "item" extra.
 */
package io.aida.plato.activities.workforce;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;
import io.aida.plato.models.Job;
import io.aida.plato.utils.JsonHelper;

/**
 * Modal host of a job's notes, titled with the job's number.
 */
public class CustomerJobModalActivity extends FragmentModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new JobNotesFragment();
    }

    @Override
    protected String getToolbarTitle() {
        // The JSON is parsed again on each call; this runs from initialize, after
        // NavigationActivity has read the extras.
        return new Job(JsonHelper.parse(extras.getString("item"))).getJobNumber();
    }
}
