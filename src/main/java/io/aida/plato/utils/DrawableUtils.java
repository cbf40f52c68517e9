/*
 * Static helpers that convert density-independent sizes to pixels and recolour bitmaps or colours.
 */
package io.aida.plato.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Sizes, icons and colours.
 */
public class DrawableUtils {
    public static int dpToPx(Context context, int dp) {
        // Scales by screen density and rounds: 10 dp at density 1.5 gives 15 px, and 3 dp at 1.5
        // gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The drawable's bitmap with every pixel painted in the colour, keeping its shape.
     */
    public static Bitmap tintedBitmap(Context context, int drawableId, int color) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableId);
        Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps each source pixel's alpha and replaces its colour, so transparent pixels
        // stay transparent. The ARGB_8888 target has an alpha channel to hold that.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(source, 0, 0, paint);
        return tinted;
    }

    public static int withAlpha(int color, float alpha) {
        // alpha is a fraction from 0 to 1 mapped onto 0 to 255: 0.5 gives 127.5, which rounds to
        // 128. The colour's own alpha is dropped.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
