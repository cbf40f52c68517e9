/*
 * Handles companies on the server through one ServerClient. Saving sends the company's JSON text
 * and answers with the server's version of it. Favourites are read, added and removed under a path
 * built from the author's id.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.Author;
import io.aida.plato.models.Company;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.StringUtils;

import java.util.List;

/**
 * Saves companies (POST /companies, PUT /companies/{id}) and keeps an author's favourite
 * companies (/authors/{authorId}/favourites).
 */
public class CompanyService {
    private final ServerClient client;

    public CompanyService(Context context, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
    }

    public void save(Company company, final Callback<Company> callback) {
        String id = company.getId();
        // A company with an id is updated with PUT at /companies/{id}; one whose id is empty is
        // created with POST at /companies.
        client.send(StringUtils.isPresent(id) ? "PUT" : "POST", "/companies" + (StringUtils.isPresent(id) ? "/" + id : ""),
                company.toString(), new Callback<String>() {
                    @Override
                    public void onResult(boolean success, String data) {
                        callback.onResult(success, success ? new Company(JsonHelper.parse(data)) : null);
                    }
                });
    }

    /**
     * The author's favourites; an empty list when the server has none or cannot be reached.
     */
    public void loadFavourites(Author author, final Callback<List<Company>> callback) {
        client.get(favourites(author), new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                // On failure the body is replaced by an empty array, so the callback still gets a
                // list, empty, along with success false.
                callback.onResult(success, JsonHelper.list(JsonHelper.parseArray(success ? data : "[]"), Company::new));
            }
        });
    }

    public void setFavourite(Author author, Company company, boolean favourite, Callback<String> callback) {
        if (favourite) {
            client.send("POST", favourites(author), company.toString(), callback);
        } else {
            // Removal sends DELETE with no body to the favourite's own path, e.g.
            // /authors/7/favourites/42; the raw response goes straight to the callback.
            client.send("DELETE", favourites(author) + "/" + company.getId(), null, callback);
        }
    }

    private static String favourites(Author author) {
        return "/authors/" + author.getId() + "/favourites";
    }
}
