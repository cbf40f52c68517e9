/*
 * Shows a message as a short toast. It needs a thread with a looper, such as the main thread.
 */
package io.aida.plato.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message.
 */
public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
