/*
 * Full-screen modal that hosts a single CompanyMessageFragment. onCreate parses the message from
 * the company_message extra, places a new fragment carrying the level and the message's JSON into
 * fragment_container, and then calls initialize. Every resume asks that fragment to reload, and
 * close finishes with a fade-in and top-to-bottom exit animation.
 */
package io.aida.plato.activities.marketplace;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.models.CompanyMessage;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.utils.JsonHelper;

public class CompanyMessageModalActivity extends NavigationActivity {

    private CompanyMessage companyMessage;

    private BaseFragment fragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must carry the message as a JSON string. It is parsed here only to be written
        // back into the fragment's arguments through toString.
        String messageJson = extras.getString("company_message");
        companyMessage = new CompanyMessage(JsonHelper.parse(messageJson));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();        
        // fragment is assigned before commit, so onResume always has it to reload.
        transaction.replace(R.id.fragment_container,fragment).commit();
        initialize();        
    }

    private BaseFragment createFragment() {
        BaseFragment fragment =  new CompanyMessageFragment();

        Bundle args = new Bundle();
        args.putParcelable("level", level);
        args.putString("company_message", companyMessage.toString());
        
        fragment.setArguments(args);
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
        // This is called right after finish so that the exit animation replaces the default one.
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return "Message";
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
