package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A feature's reference to one of the level's modules.
 */
public class ModuleRef {
    private final JSONObject json;

    public ModuleRef(JSONObject json) {
        this.json = json;
    }

    public String getModuleId() {
        return json.optString("module_id");
    }
}
