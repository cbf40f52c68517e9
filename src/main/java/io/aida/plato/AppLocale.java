package io.aida.plato;

import android.content.Context;

import java.util.Locale;

/**
 * The locale the level's texts are shown in.
 */
public class AppLocale {
    public static Locale getLocale(Context context, AppContext appContext) {
        return Locale.forLanguageTag(appContext.getConfig(context).getLocale());
    }
}
