/*
 * An ImageView whose two constructors pass straight through to ImageView; setCover hands the
 * context, the URL and this view to calls on u.
 */
package io.aida.plato.components.aspectviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.f.b.u;

/**
 * A cover image loaded from its URL.
 */
public class CoverImageView extends ImageView {
    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCover(String url) {
        u.a(getContext()).a(url).a(this);
    }
}
