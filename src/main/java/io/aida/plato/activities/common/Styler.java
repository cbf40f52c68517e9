package io.aida.plato.activities.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.aida.plato.AppContext;

import java.util.List;

import org.json.JSONObject;

/**
 * The level's theme colours and how screens, cards, texts and buttons wear them.
 */
public class Styler {
    private final JSONObject theme;

    public Styler(Context context, AppContext appContext) {
        JSONObject theme = appContext.getConfig(context).getTheme();
        this.theme = theme != null ? theme : new JSONObject();
    }

    private int color(String name) {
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
            button.setTextColor(color("button_text"));
        }
    }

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
