// Stand-in for an animation library's slide-out-down under its obfuscated name (not served on a registry): slides a view down out of sight.
package com.d.a;

import android.view.View;

public class d_2 {

    private final View view;
    private long duration;

    public d_2(View view) {
        this.view = view;
    }

    /** The slide's length in milliseconds. */
    public d_2 a(long ms) {
        duration = ms;
        return this;
    }

    public void a() {
        view.animate().translationY(view.getHeight()).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
