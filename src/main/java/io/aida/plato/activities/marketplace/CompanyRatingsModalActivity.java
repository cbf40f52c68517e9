/*
 * Shows a company's reviews in a modal screen: the required company extra is parsed from JSON and
 * passed with level to a CompanyRatingsFragment in fragment_container. It also gives the toolbar
 * title, "Reviews for " plus the name, and each resume calls the fragment's reload, which reruns
 * its ratings load.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.Company;
import io.aida.plato.utils.JsonHelper;

public class CompanyRatingsModalActivity extends NavigationActivity {

    private BaseFragment fragment;
    private Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // company must be set before createFragment runs, since createFragment writes
        // company.toString() into the arguments that the fragment parses in its onCreate.
        company = new Company(JsonHelper.parse(extras.getString("company")));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new CompanyRatingsFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("company", company.toString());
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.reload();
    }

    @Override
    protected void close() {
        finish();
        // Called after finish() so the fade-in and top_to_bottom_exit animations apply to this
        // exit.
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return "Reviews for " + company.getName();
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
