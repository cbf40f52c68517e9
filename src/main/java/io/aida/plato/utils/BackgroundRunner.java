package io.aida.plato.utils;

/**
 * Runs work on a thread of its own, off the main thread.
 */
public class BackgroundRunner {
    public static void run(final AccessCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onAccessGranted();
            }
        }).start();
    }
}
