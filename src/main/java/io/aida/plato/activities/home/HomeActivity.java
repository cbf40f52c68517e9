/*
 * Entry screen. It builds the level from the configured level id and hosts a HomeFragment given
 * that level and the configured home feature id. The fragment's reload is called on every resume.
 */
package io.aida.plato.activities.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.AppConfig;
import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;

/**
 * The launcher: hosts a HomeFragment for the level and home feature of the app's settings.
 */
public class HomeActivity extends NavigationActivity {
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig config = AppConfig.get(this);
        // level must be set before the fragment's arguments are built, because the fragment reads
        // it from them in its own onCreate.
        level = new AppContext(config.getLevelId());

        fragment = new HomeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("feature_id", config.getHomeFeatureId());
        fragment.setArguments(arguments);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves only this fragment in the container.
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the home content is fetched again after returning from
        // another screen.
        fragment.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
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
