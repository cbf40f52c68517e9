package io.aida.plato.activities.navigation;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.Lifecycle;

/**
 * A screen that hosts fragments: reads its extras and level, sets its layout and action bar.
 */
public abstract class NavigationActivity extends FragmentActivity implements Lifecycle {
    protected Bundle extras;
    protected AppContext level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        level = extras.getParcelable("level");
        setContentView(getLayoutId());
    }

    /**
     * Runs at the end of the subclass's onCreate.
     */
    protected void initialize() {
        bindViews();
        applyTheme();
        bindListeners();
        setup();
        setTitle(getToolbarTitle());
        if (extras.getBoolean("hide_toolbar", false) && getActionBar() != null) {
            getActionBar().hide();
        }
    }

    protected void setup() {
    }

    /**
     * The action bar's home button becomes a close mark that closes the screen.
     */
    protected void setupNavigation() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void close() {
        finish();
    }

    protected abstract int getLayoutId();

    protected abstract String getToolbarTitle();
}
