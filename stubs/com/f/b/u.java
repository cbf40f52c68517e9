// Stand-in for Picasso under its obfuscated name (not served on a registry): hands on to the served Picasso 2.5.2.
package com.f.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public final class u {

    private final Picasso picasso;

    private u(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader for this context. */
    public static u a(Context context) {
        return new u(Picasso.with(context));
    }

    /** A request for the image at url; a null or empty url loads nothing (the view is cleared). */
    public Request a(String url) {
        if (url == null || url.trim().isEmpty()) {
            return new Request(picasso.load((String) null));
        }
        return new Request(picasso.load(url));
    }

    /** A request for the image in the file. */
    public Request a(File file) {
        return new Request(picasso.load(file));
    }

    /** One image request. */
    public static final class Request {

        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Decodes with this bitmap config; returns this request. */
        public Request a(Bitmap.Config config) {
            creator.config(config);
            return this;
        }

        /** Loads into the view. */
        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
