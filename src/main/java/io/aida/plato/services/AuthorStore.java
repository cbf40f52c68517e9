package io.aida.plato.services;

import android.content.Context;
import android.content.SharedPreferences;

import io.aida.plato.AppContext;
import io.aida.plato.models.Author;
import io.aida.plato.utils.JsonHelper;

/**
 * The signed-in author, kept as JSON in the "auth" preferences under "author" as the sign-in
 * leaves it.
 */
public class AuthorStore {
    private final SharedPreferences preferences;

    public AuthorStore(Context context, AppContext appContext) {
        this.preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public Author getAuthor() {
        String json = preferences.getString("author", null);
        return json != null ? new Author(JsonHelper.parse(json)) : null;
    }
}
