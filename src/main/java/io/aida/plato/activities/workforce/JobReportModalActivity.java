package io.aida.plato.activities.workforce;

import io.aida.plato.activities.common.BaseFragment;

/**
 * Modal host of a job report.
 */
public class JobReportModalActivity extends WorkforceModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new JobReportFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return translate("job_report.title");
    }
}
