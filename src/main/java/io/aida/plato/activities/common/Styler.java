/*
 * Reads the level's theme JSON once and turns named entries into colours. The style methods paint
 * those colours onto screens, cards, bars, labels, texts and buttons. A colour name missing from
 * the theme falls back to black. Background images are loaded through Picasso into a target that
 * the Styler holds.
 */
package io.aida.plato.activities.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.aida.plato.AppContext;

import java.util.List;

import org.json.JSONObject;

/**
 * The level's theme colours and how screens, cards, texts and buttons wear them.
 */
public class Styler {
    /**
     * Never null: an empty object is used when the config has no theme, so every lookup falls back
     * to the default.
     */
    private final JSONObject theme;
    private final Context context;
    /** Held here: Picasso keeps its targets only weakly. */
    private Target backgroundTarget;

    public Styler(Context context, AppContext appContext) {
        this.context = context;
        JSONObject theme = appContext.getConfig(context).getTheme();
        this.theme = theme != null ? theme : new JSONObject();
    }

    private int color(String name) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a value it cannot parse. For example, "accent": "#FF8800" gives 0xFFFF8800.
        return Color.parseColor(theme.optString(name, "#000000"));
    }

    public int getAccentColor() {
        return color("accent");
    }

    public int getBackgroundColor() {
        return color("background");
    }

    public int getFillColor() {
        return color("fill");
    }

    public int getHighlightColor() {
        return color("highlight");
    }

    public int getIconColor() {
        return color("icon");
    }

    public int getSeparatorColor() {
        return color("separator");
    }

    public int getTextColor() {
        return color("text");
    }

    public void styleScreen(View view) {
        view.setBackgroundColor(getBackgroundColor());
    }

    /**
     * The image at the url, once loaded, as the view's background.
     */
    public void applyBackgroundImage(final View view, String url) {
        // Each call replaces the previous target, so only the most recent background request stays
        // referenced here.
        backgroundTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Runs once the bitmap is ready. A failed load or the preparation step leaves the
                // current background as it is.
                view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(context).load(url).into(backgroundTarget);
    }

    /**
     * Paints the background first, then the text colours.
     */
    public void styleScreen(View view, List<? extends TextView> texts) {
        styleScreen(view);
        styleTexts(texts);
    }

    public void styleCard(View view) {
        view.setBackgroundColor(color("card"));
    }

    public void styleCard(View view, List<? extends TextView> texts) {
        styleCard(view);
        styleTexts(texts);
    }

    public void styleTexts(List<? extends TextView> texts) {
        for (TextView text : texts) {
            text.setTextColor(getTextColor());
        }
    }

    public void styleButtons(List<? extends TextView> buttons) {
        for (TextView button : buttons) {
            button.setBackgroundColor(getAccentColor());
            // Button text takes the "button_text" key, the same key styleLabel uses.
            button.setTextColor(color("button_text"));
        }
    }

    /**
     * A header card gets the bar colour, not the card colour.
     */
    public void styleHeaderCard(View view, List<? extends TextView> texts) {
        styleBar(view);
        styleTexts(texts);
    }

    public void styleLabel(TextView label) {
        label.setBackgroundColor(getHighlightColor());
        label.setTextColor(color("button_text"));
    }

    public void styleBar(View view) {
        view.setBackgroundColor(color("bar"));
    }
}
