// Stand-in for the support library's PrintHelper (not served on a registry): hands a bitmap to the platform PrintManager.
package android.support.v4.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.FileOutputStream;
import java.io.IOException;

public class PrintHelper {

    public static final int SCALE_MODE_FIT = 1;

    private final Context context;

    public PrintHelper(Context context) {
        this.context = context;
    }

    /** The scale mode: the page is the bitmap's size, so every mode prints it whole. */
    public void setScaleMode(int scaleMode) {
    }

    /** Prints the bitmap on one page as the named job. */
    public void printBitmap(final String job, final Bitmap bitmap) {
        ((PrintManager) context.getSystemService(Context.PRINT_SERVICE)).print(job, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes now, CancellationSignal signal,
                    LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(job).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal signal,
                    WriteResultCallback callback) {
                PdfDocument pdf = new PdfDocument();
                PdfDocument.Page page = pdf.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                pdf.finishPage(page);
                try {
                    pdf.writeTo(new FileOutputStream(out.getFileDescriptor()));
                    callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
                pdf.close();
            }
        }, null);
    }
}
