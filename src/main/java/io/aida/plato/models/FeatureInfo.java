package io.aida.plato.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A home feature: its heading, its cover and the modules it shows as cards.
 */
public class FeatureInfo {
    private final JSONObject json;

    public FeatureInfo(JSONObject json) {
        this.json = json;
    }

    public String getHeading() {
        return json.optString("heading");
    }

    public String getCover() {
        return json.optString("cover");
    }

    public List<ModuleRef> getModuleRefs() {
        List<ModuleRef> refs = new ArrayList<>();
        JSONArray array = json.optJSONArray("module_refs");
        for (int i = 0; array != null && i < array.length(); i++) {
            refs.add(new ModuleRef(array.optJSONObject(i)));
        }
        return refs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FeatureInfo && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
