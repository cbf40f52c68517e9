package io.aida.plato.services;

import io.aida.plato.activities.common.BaseFragment;

/**
 * A callback whose answer reaches its fragment only while that fragment is still active.
 */
public abstract class HostedCallback<T> implements Callback<T> {
    private final BaseFragment fragment;

    public HostedCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, T data) {
        if (fragment.isActive()) {
            onLoaded(success, data);
        }
    }

    protected abstract void onLoaded(boolean success, T data);
}
