/*
 * Tests SignatureModalActivity. Save stays disabled until the pad receives a stroke, and clear
 * disables it again. Saving sets RESULT_OK with the path of an image written under the files
 * directory in images/level1, and then finishes the activity. The sign helper feeds one down and
 * one up touch event, which is enough for the pad to count as signed.
 */
package io.aida.plato.activities.workforce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignatureModalActivityTest extends ServerTest {

    private static void sign(View pad) {
        // Down at (10,10) at time 0 and up at (60,20) at time 9, with no move event in between.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 60, 20, 0));
    }

    @Test
    public void saveWaitsForASignatureAndReturnsItsPng() {
        Intent intent = new Intent(context(), SignatureModalActivity.class).putExtra("level", level).putExtra("feature_id", "jobs");
        SignatureModalActivity activity = Robolectric.buildActivity(SignatureModalActivity.class, intent).setup().get();
        View pad = activity.findViewById(R.id.signature_pad);
        View save = activity.findViewById(R.id.save);
        assertFalse(save.isEnabled());
        sign(pad);
        assertTrue(save.isEnabled());
        activity.findViewById(R.id.clear).performClick();
        assertFalse(save.isEnabled());

        sign(pad);
        save.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The "data" extra holds the saved file's path; decodeFile returning a bitmap shows the
        // file holds a readable image.
        File file = new File(shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(new File(context().getFilesDir(), "images/level1"), file.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        assertTrue(activity.isFinishing());
    }
}
