/*
 * Gives the modules listed in the level's config. load asks the AppContext for the config afresh
 * on each call and returns its module list, and the class keeps nothing between calls.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.ModuleList;

/**
 * The level's modules from its settings.
 */
public class ModuleStore {
    private final Context context;
    private final AppContext appContext;

    public ModuleStore(Context context, AppContext appContext) {
        this.context = context;
        this.appContext = appContext;
    }

    public ModuleList load() {
        return appContext.getConfig(context).getModules();
    }
}
