/*
 * Shows a workforce feature's jobs as cards. onCreate takes the feature id from the arguments,
 * which the modal host fills from its extras. Each reload fetches the feature with the signed-in
 * author's id, or null when no one is signed in. On success it installs a fresh layout manager and
 * a JobCardAdapter built from the feature's jobs.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.components.scroll.EndlessScrollListener;
import io.aida.plato.models.Author;
import io.aida.plato.models.WorkforceFeature;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.services.WorkforceFeatureService;

/**
 * The workforce feature's jobs, a card each.
 */
public class JobsFragment extends BaseFragment {
    private RecyclerView list;
    private View mask;
    private String featureId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; every reload uses this id.
        featureId = getArguments().getString("feature_id");
    }

    @Override
    public void bindViews() {
        list = (RecyclerView) getView().findViewById(R.id.jobs);
        // The mask view is handed to the card adapter and not used here.
        mask = getView().findViewById(R.id.mask);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
    }

    /**
     * Left empty because the host's reload on resume does the first load.
     */
    @Override
    protected void init() {

    }

    /**
     * Fetches the feature's jobs and lists them.
     */
    @Override
    public void reload() {
        Author author = authorStore.getAuthor();
        WorkforceFeatureService service = new WorkforceFeatureService(getActivity(), featureId, level, author != null ? author.getId() : null);
        service.fetch(new HostedCallback<WorkforceFeature>(this) {
            @Override
            protected void onLoaded(boolean success, WorkforceFeature feature) {
                if (success) {
                    // A new layout manager is made for each successful load, and the scroll
                    // listener gets the same one the list uses.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
                        @Override
                        public void onLoadMore() {

                        }
                    };
                    list.setLayoutManager(layoutManager);
                    list.setAdapter(wrapAdapter(new JobCardAdapter(getActivity(), feature.getJobs(), level, featureId, feature, scrollListener, mask)));
                    // Reached only on success; a failed fetch leaves the list as it was and does
                    // not call onContentLoaded.
                    onContentLoaded();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jobs;
    }
}
