/*
 * Fetches a marketplace feature's home data, its cover and top categories, from the feature's
 * marketplace path. It fetches the full category list separately from /categories. Both parse the
 * response and answer through the caller's callback.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.Category;
import io.aida.plato.models.MarketplaceCategories;
import io.aida.plato.utils.JsonHelper;

import java.util.List;

/**
 * A marketplace's cover and top categories: GET /features/{featureId}/marketplace; every
 * category: GET /categories.
 */
public class MarketplaceHomeLoader {
    private final ServerClient client;
    private final String path;

    public MarketplaceHomeLoader(Context context, String featureId, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
        this.path = "/features/" + featureId + "/marketplace";
    }

    public void fetch(final Callback<MarketplaceCategories> callback) {
        client.get(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // The home response is a JSON object wrapped whole in MarketplaceCategories;
                // failure gives null.
                callback.onResult(success, success ? new MarketplaceCategories(JsonHelper.parse(data)) : null);
            }
        });
    }

    public void fetchAll(final Callback<List<Category>> callback) {
        client.get("/categories", new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // The full list is a JSON array turned into one Category per element; failure
                // gives null rather than an empty list.
                callback.onResult(success, success ? JsonHelper.list(JsonHelper.parseArray(data), Category::new) : null);
            }
        });
    }
}
