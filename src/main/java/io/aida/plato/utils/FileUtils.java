/*
 * Locates each level's image folder under the app's private files and writes bitmaps to files as
 * PNG.
 */
package io.aida.plato.utils;

import android.content.Context;
import android.graphics.Bitmap;

import io.aida.plato.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the level's images are kept, and writing one.
 */
public class FileUtils {
    public static File getImageDirectory(Context context, AppContext appContext) {
        // The folder is only named here, not created: for level1 it is images/level1 inside the
        // files directory. It must exist before saveBitmap can write into it.
        return new File(context.getFilesDir(), "images/" + appContext.getId());
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. The stream is closed even
            // if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
