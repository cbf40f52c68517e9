/*
 * Shows one company's detail in a modal screen: onCreate parses the company extra as JSON and
 * hands it with level to a new CompanyFragment placed in fragment_container. The company's name
 * becomes the toolbar title, and the fragment is reloaded on every resume, including the first one
 * after creation.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.Company;
import io.aida.plato.utils.JsonHelper;

public class CompanyModalActivity extends NavigationActivity {

    private BaseFragment fragment;
    private Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The company extra is required here, because createFragment and getToolbarTitle both
        // dereference company without a null check.
        company = new Company(JsonHelper.parse(extras.getString("company")));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container,
                fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new CompanyFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        // The company is passed to the fragment in its toString() form.
        arguments.putString("company", company.toString());
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fragment is assigned in onCreate, which Android always runs before onResume, so it is
        // set here.
        fragment.reload();
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return company.getName();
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
