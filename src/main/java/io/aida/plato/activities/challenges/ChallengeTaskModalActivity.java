package io.aida.plato.activities.challenges;

import android.os.Bundle;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.ChallengeTaskData;
import io.aida.plato.utils.JsonHelper;

/**
 * Modal host that shows a ChallengeTaskFragment for the task and challenge of its extras.
 */
public class ChallengeTaskModalActivity extends NavigationActivity {
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ChallengeTaskFragment();
        fragment.setArguments(extras);
        getSupportFragmentManager().a().b(R.id.fragment_container, fragment).c();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return new ChallengeTaskData(JsonHelper.parse(extras.getString("challenge_task"))).getTitle();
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
