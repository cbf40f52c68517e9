/*
 * Wraps a feature's JSON object and reads its heading, cover and module references anew on each
 * call, so nothing is cached. Equality and hash code both come from the JSON text, so two
 * instances over identical JSON compare equal.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.List;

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
        return JsonHelper.list(json.optJSONArray("module_refs"), ModuleRef::new);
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
