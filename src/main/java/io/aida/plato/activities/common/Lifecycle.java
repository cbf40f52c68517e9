package io.aida.plato.activities.common;

/**
 * The steps a screen or card goes through once its views exist.
 */
public interface Lifecycle {
    void bindViews();

    void bindListeners();

    void applyTheme();
}
