package io.aida.plato.utils;

/**
 * What runs once access is granted.
 */
public interface AccessCallback {
    void onAccessGranted();
}
