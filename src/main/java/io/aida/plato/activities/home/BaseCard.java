/*
 * Shared base for home-screen cards. The constructor stores the card's collaborators and then
 * calls bindViews, applyTheme and bindListeners, so those run before any subclass field is
 * assigned. handler belongs to subclasses that schedule work; stopPending clears everything queued
 * on it, and resume restarts the work through refresh.
 */
package io.aida.plato.activities.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import io.aida.plato.AppContext;
import io.aida.plato.models.Module;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.Lifecycle;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.common.Styler;
import io.aida.plato.services.Callback;

public abstract class BaseCard implements Lifecycle {
    protected BaseFragment fragment;
    protected final Context context;
    protected final AppContext appContext;
    protected final Module module;
    protected final View view;
    protected final Styler styler;
    protected final ScreenHost screenHost;
    protected Handler handler;

    public BaseCard(Context context, AppContext appContext, Module module, View view, BaseFragment fragment, Styler styler, ScreenHost screenHost) {
        this.context = context;
        this.appContext = appContext;
        this.module = module;
        this.view = view;
        this.fragment = fragment;
        this.styler = styler;
        this.screenHost = screenHost;
        bindViews();
        applyTheme();
        bindListeners();
    }

    /**
     * Shows content first, then starts refresh, and reports success at once without waiting for
     * either to finish.
     */
    public void load(Callback<Void> callback) {
        loadContent();
        refresh();
        callback.onResult(true, null);
    }

    public void stopPending() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        refresh();
    }

    protected abstract void refresh();

    protected abstract void loadContent();
}
