package io.aida.plato;

import android.content.Context;

import io.aida.plato.services.AuthorStore;

/**
 * Whether an author is signed in for the level.
 */
public class LoginHelper {
    public static boolean isLoggedIn(Context context, AppContext appContext) {
        return new AuthorStore(context, appContext).getAuthor() != null;
    }
}
