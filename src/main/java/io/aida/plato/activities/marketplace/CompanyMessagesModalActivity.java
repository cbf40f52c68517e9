/*
 * Hosts the company-messages list in a modal screen: onCreate reads an optional company from the
 * extras as JSON, builds a CompanyMessagesFragment with level, that company and the
 * to_my_companies flag as arguments, and puts it in fragment_container. The same extras choose the
 * toolbar title, and each resume asks the fragment to reload.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.Company;
import io.aida.plato.utils.JsonHelper;

public class CompanyMessagesModalActivity extends NavigationActivity {

    private BaseFragment fragment;
    private Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // company stays null when the extra is absent; it must be set before createFragment and
        // getToolbarTitle, which both read it.
        String companyExtra = extras.getString("company");
        if (companyExtra != null) {
            company = new Company(JsonHelper.parse(companyExtra));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new CompanyMessagesFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);

        if (company != null) {
            arguments.putString("company", company.toString());
        }

        // The flag defaults to false when missing, the same default getToolbarTitle uses, so the
        // title and the fragment agree.
        arguments.putBoolean("to_my_companies", extras.getBoolean("to_my_companies", false));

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
        // finish() comes first so the fade-in and top_to_bottom_exit animations replace the
        // default transition for this exit.
        finish();
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        // A company takes precedence over the flag: a company named Foo gives "Messages to Foo";
        // with no company, true gives "Received Messages" and false or a missing flag gives "Sent
        // Messages".
        return company != null ? "Messages to " + company.getName() : extras.getBoolean("to_my_companies", false) ? "Received Messages" : "Sent Messages";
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
