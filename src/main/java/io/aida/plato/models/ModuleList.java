/*
 * A list of modules parsed from a JSON array, searchable by module id or by feature id.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The level's modules.
 */
public class ModuleList extends ArrayList<Module> {
    public ModuleList(JSONArray json) {
        super(JsonHelper.list(json, Module::new));
    }

    /**
     * A linear search that returns the first match or null; a null id matches nothing, because the
     * ids read are never null.
     */
    public Module findById(String id) {
        for (Module module : this) {
            if (module.getId().equals(id)) return module;
        }
        return null;
    }

    /**
     * Follows the same first-match rule, so when two modules share a feature, the earlier one
     * wins.
     */
    public Module findByFeatureId(String featureId) {
        for (Module module : this) {
            if (module.getFeatureId().equals(featureId)) return module;
        }
        return null;
    }
}
