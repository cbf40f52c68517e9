/*
 * Home screen that shows a feature's heading, its cover image and its module cards. init loads the
 * feature once, and reload syncs it and loads again only when the synced FeatureInfo differs from
 * the stored one. Each load discards the old cards and builds one ActivityCard per module
 * reference. The fragment's pause and resume stop and restart the cards' timed syncs.
 */
package io.aida.plato.activities.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.models.FeatureInfo;
import io.aida.plato.models.Module;
import io.aida.plato.models.ModuleRef;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.services.Callback;
import io.aida.plato.services.FeatureLoader;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.components.aspectviews.CoverImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    private List<BaseCard> cards = new ArrayList<>();
    private FeatureLoader loader;
    /**
     * Baseline for the change check in reload. The sync result is compared against it.
     */
    private FeatureInfo featureInfo = new FeatureInfo(new JSONObject());
    private CoverImageView coverImage;
    private TextView headingText;
    private View cardRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        String featureId = bundle.getString("feature_id");
        loader = new FeatureLoader(getActivity(), featureId, level);
    }

    @Override
    public void reload() {
        loader.sync(new Callback<FeatureInfo>() {
            @Override
            public void onResult(boolean success, final FeatureInfo data) {
                // This requires a successful sync and a fragment that is still active. init does
                // not update featureInfo, so only a changed sync result moves the baseline and
                // triggers loadFeature.
                if (success && isActive() && !featureInfo.equals(data)) {
                    featureInfo = data;
                    loadFeature();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        coverImage = (CoverImageView) getView().findViewById(R.id.cover);
        headingText = (TextView) getView().findViewById(R.id.heading);
        cardRoot = getView().findViewById(R.id.activity_card);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {

    }

    private void loadFeature() {
        loader.load(new HostedCallback<FeatureInfo>(this) {
            @Override
            protected void onLoaded(boolean success, FeatureInfo data) {
                HomeFragment.this.headingText.setText(data.getHeading());
                coverImage.setCover(data.getCover());

                // The cards of an earlier load stop syncing and give way. Each reference appends
                // one card to cards. Every card there is paused and resumed with this fragment.
                for (BaseCard card : cards) {
                    card.stopPending();
                }
                cards.clear();
                for (ModuleRef moduleRef : data.getModuleRefs()) {
                    // Module references are matched to modules in the level's configuration by id.
                    Module module = level.getConfig(getActivity()).getModules().findById(moduleRef.getModuleId());
                    // Every card is built on the same cardRoot view, so with several module
                    // references they all write into the same slots.
                    ActivityCard card = new ActivityCard(getActivity(), level, module, cardRoot, HomeFragment.this, HomeFragment.this.styler, HomeFragment.this.screenHost);
                    cards.add(card);
                    // The card's completion result is ignored; its load reports success at once
                    // anyway.
                    card.load(new Callback<Void>() {
                        @Override
                        public void onResult(boolean success, Void data) {

                        }
                    });
                }

                // This is reported once the cards are created, not once their content arrives.
                onContentLoaded();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseCard card : cards) {
            card.stopPending();
        }
    }

    @Override
    public void onResume() {
        // cards is empty until the first load finishes, so an early resume restarts nothing.
        super.onResume();
        for (BaseCard card : cards) {
            card.resume();
        }
    }

    @Override
    protected void init() {
        loadFeature();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_screen;
    }
}
