package io.aida.plato.activities.challenges;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.FragmentModalActivity;
import io.aida.plato.models.ChallengeTaskData;
import io.aida.plato.utils.JsonHelper;

/**
 * Modal host that shows a ChallengeTaskFragment for the task and challenge of its extras.
 */
public class ChallengeTaskModalActivity extends FragmentModalActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ChallengeTaskFragment();
    }

    @Override
    protected String getToolbarTitle() {
        return new ChallengeTaskData(JsonHelper.parse(extras.getString("challenge_task"))).getTitle();
    }
}
