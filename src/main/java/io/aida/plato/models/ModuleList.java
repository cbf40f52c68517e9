package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The level's modules.
 */
public class ModuleList extends ArrayList<Module> {
    public ModuleList(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            add(new Module(json.optJSONObject(i)));
        }
    }

    public Module findById(String id) {
        for (Module module : this) {
            if (module.getId().equals(id)) return module;
        }
        return null;
    }

    public Module findByFeatureId(String featureId) {
        for (Module module : this) {
            if (module.getFeatureId().equals(featureId)) return module;
        }
        return null;
    }
}
