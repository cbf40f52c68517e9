/*
 * Chains extras onto an intent that the caller supplies. Each put writes into that same intent and
 * returns the builder, and apply hands the intent back.
 */
package io.aida.plato.utils;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Puts a screen's extras on an intent.
 */
public class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Intent intent) {
        this.intent = intent;
    }

    public IntentBuilder put(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder put(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * No copy is made, so the extras are already on the intent before apply is called. Putting the
     * same key twice keeps the last value.
     */
    public Intent apply() {
        return intent;
    }
}
