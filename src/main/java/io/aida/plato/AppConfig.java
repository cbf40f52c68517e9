/*
 * Loads the bundled config.json asset the first time get is called and keeps one parsed JSON
 * object for the rest of the process. Every later call returns that same instance, whatever
 * context is passed. Each getter reads one top-level key through the opt accessors, so a missing
 * key gives an empty string or null instead of an exception; for the locale it gives "en".
 */
package io.aida.plato;

import android.content.Context;

import io.aida.plato.models.ModuleList;
import io.aida.plato.utils.JsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The app's settings, read once from assets/config.json.
 */
public class AppConfig {
    /**
     * Created lazily by get and guarded by the class lock that get synchronizes on.
     */
    private static AppConfig instance;
    private final JSONObject json;

    private AppConfig(JSONObject json) {
        this.json = json;
    }

    public static synchronized AppConfig get(Context context) {
        if (instance == null) {
            try (InputStream in = context.getAssets().open("config.json")) {
                // The \\A delimiter (start of input) makes next return the whole asset as a single
                // token.
                instance = new AppConfig(JsonHelper.parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (IOException e) {
                // An unreadable asset becomes an unchecked exception, so callers never handle
                // IOException. instance stays null, so the next call tries again.
                throw new IllegalStateException("config.json is missing", e);
            }
        }
        return instance;
    }

    public String getServerUrl() {
        return json.optString("server_url");
    }

    public String getLevelId() {
        return json.optString("level_id");
    }

    public String getHomeFeatureId() {
        return json.optString("home_feature_id");
    }

    public String getLocale() {
        return json.optString("locale", "en");
    }

    public ModuleList getModules() {
        return new ModuleList(json.optJSONArray("modules"));
    }

    public JSONObject getLabels() {
        return json.optJSONObject("labels");
    }

    public JSONObject getTheme() {
        return json.optJSONObject("theme");
    }
}
