/*
 * Fetches a company's ratings from the server and hands them to the callback as CompanyRatings,
 * parsed from the response's JSON array.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.Company;
import io.aida.plato.models.CompanyRatings;
import io.aida.plato.utils.JsonHelper;

/**
 * A company's ratings: GET /companies/{companyId}/ratings.
 */
public class CompanyRatingsLoader {
    private final ServerClient client;

    public CompanyRatingsLoader(Context context, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
    }

    public void load(Company company, final Callback<CompanyRatings> callback) {
        client.get("/companies/" + company.getId() + "/ratings", new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // On failure the callback gets false with null data, so callers must check success
                // before using the ratings.
                callback.onResult(success, success ? new CompanyRatings(JsonHelper.parseArray(data)) : null);
            }
        });
    }
}
