/*
 * Base for modal screens that show one fragment; subclasses supply the fragment and the title.
 * onCreate puts the fragment in the fragment_container of the feature_modal layout, with this
 * screen's extras as its arguments. onResume calls the fragment's reload, which gives it its first
 * load and its later refreshes.
 */
package io.aida.plato.activities.navigation;

import android.os.Bundle;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.ScreenHost;

/**
 * Modal host of one fragment, which gets the screen's extras as its arguments and reloads on
 * every resume.
 */
public abstract class FragmentModalActivity extends NavigationActivity {
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which reads the extras and sets the layout that holds
        // fragment_container.
        fragment = createFragment();
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.reload();
    }

    /**
     * Uses a ScreenHost over this screen and its level; subclasses call it for their toolbar
     * titles.
     */
    protected String translate(String key) {
        return new ScreenHost(this, level).translate(key);
    }

    @Override
    protected void setup() {
        setupNavigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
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

    protected abstract BaseFragment createFragment();
}
