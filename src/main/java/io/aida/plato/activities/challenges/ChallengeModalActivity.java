/*
 * Hosts a challenge as a modal screen. onCreate parses the challenge JSON passed in the intent,
 * builds a ChallengeFragment from it and places that fragment in the layout. Each onResume then
 * asks the fragment to reload. The toolbar title comes from the parsed challenge, and close
 * finishes with a fade-in and a top-to-bottom exit animation.
 */
package io.aida.plato.activities.challenges;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.a1logics.iacde.R;

import io.aida.plato.models.ChallengeData;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.utils.JsonHelper;

public class ChallengeModalActivity extends NavigationActivity {
    private ChallengeData challenge;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        // This must run before createFragment, which turns this challenge back into a string for
        // the fragment's arguments.
        challenge = new ChallengeData(JsonHelper.parse(bundle.getString("challenge")));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();

        // The fragment is placed in fragment_container before initialize runs.
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        ChallengeFragment fragment = new ChallengeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level", level);
        bundle.putString("challenge", challenge.toString());
        // feature_id comes from extras, not from the bundle read in onCreate.
        bundle.putString("feature_id", extras.getString("feature_id"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fragment is set in onCreate, which comes before every onResume, so it is not null here.
        // The fragment refreshes when the screen first shows and on each return to it.
        fragment.reload();
    }

    @Override
    protected void close() {
        finish();
        // This is called after finish so that the given animations replace the default exit
        // transition of this activity.
        overridePendingTransition(com.facebook.R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return challenge.getTitle();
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
