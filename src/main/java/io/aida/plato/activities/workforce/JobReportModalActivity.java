/*
 * Hosts a JobReportFragment in the modal frame, which passes it this screen's extras and reloads
 * it on each resume; the title is translated from job_report.title.
 */
package io.aida.plato.activities.workforce;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;

/**
 * Modal host of a job report.
 */
public class JobReportModalActivity extends FragmentModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new JobReportFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return translate("job_report.title");
    }
}
