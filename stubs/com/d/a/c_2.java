// Stand-in for an animation library's slide-in-up under its obfuscated name (not served on a registry): slides a view up into sight.
package com.d.a;

import android.view.View;

public class c_2 {

    private final View view;
    private long duration;

    public c_2(View view) {
        this.view = view;
    }

    /** The slide's length in milliseconds. */
    public c_2 a(long ms) {
        duration = ms;
        return this;
    }

    public void a() {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(duration);
    }
}
