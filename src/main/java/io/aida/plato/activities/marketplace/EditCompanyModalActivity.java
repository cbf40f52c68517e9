/*
 * Opens the company editor in a modal screen, for an existing company or a new one: onCreate
 * parses the company extra only when StringUtils.isPresent accepts it, then gives it with level to
 * an EditCompanyFragment in fragment_container. The same company sets the toolbar title, activity
 * results are passed on to the fragment, and each resume reloads it.
 */
package io.aida.plato.activities.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.Company;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.StringUtils;

public class EditCompanyModalActivity extends NavigationActivity {

    private BaseFragment fragment;
    private Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String companyExtra = extras.getString("company");
        // Without a usable extra, company stays null: the fragment gets no "company" argument and
        // the title reads "New Company".
        if (StringUtils.isPresent(companyExtra)) {
            company = new Company(JsonHelper.parse(companyExtra));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new EditCompanyFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        if (company != null) {
            arguments.putString("company", company.toString());
        }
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
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        // For example, a company named Foo gives "Edit Foo".
        return company != null ? "Edit " + company.getName() : "New Company";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to the activity are forwarded by hand so the fragment can handle them
        // as well.
        fragment.onActivityResult(requestCode, resultCode, data);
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
