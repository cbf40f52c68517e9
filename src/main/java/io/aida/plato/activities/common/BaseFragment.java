/*
 * Common base for screen fragments. onCreate reads the parcelled level from the "level" argument
 * and builds the styler, label host and author store for it. onViewCreated then runs bindViews,
 * applyTheme, bindListeners and init in that order, and the view stays invisible until a subclass
 * calls onContentLoaded. Between onStart and onStop the fragment is registered on the default
 * EventBus, so any posted LoadEvent triggers its reload.
 */
package io.aida.plato.activities.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.aida.plato.AppContext;
import io.aida.plato.components.events.LoadEvent;
import io.aida.plato.services.AuthorStore;

/**
 * A screen's fragment: reads the level, inflates its layout, binds, themes and loads it, and
 * reloads it on a LoadEvent while started.
 */
public abstract class BaseFragment extends Fragment implements Lifecycle {
    protected AppContext level;
    protected Styler styler;
    protected ScreenHost screenHost;
    protected AuthorStore authorStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments carrying a "level" Parcelable must be set before the fragment is created;
        // styler, screenHost and authorStore are all built from it.
        level = getArguments().getParcelable("level");
        styler = new Styler(getActivity(), level);
        screenHost = new ScreenHost(getActivity(), level);
        authorStore = new AuthorStore(getActivity(), level);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Hidden until the content has loaded.
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because applyTheme, bindListeners and init use the views it
        // binds.
        bindViews();
        applyTheme();
        bindListeners();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so events posted while it is
        // stopped are not delivered to it.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    protected void onContentLoaded() {
        // An asynchronous load may finish after the view is gone; in that case this does nothing.
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    public boolean isActive() {
        return isAdded() && getView() != null;
    }

    /**
     * Returns the adapter unchanged unless a subclass overrides it.
     */
    protected RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        return adapter;
    }

    /**
     * EventBus finds this method by its onEvent name and LoadEvent parameter type. Each event
     * causes one reload.
     */
    public void onEvent(LoadEvent event) {
        reload();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public abstract void reload();
}
