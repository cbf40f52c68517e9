/*
 * Checks the challenge screens with Robolectric. The challenge modal lists its tasks, and the task
 * modal picks its background, button label and next screen from the task's kind and any stored
 * result. Each test launches a screen through start, passing the level, feature id f1, and the
 * challenge and task as JSON extras. It then inspects the views or the next started intent, which
 * next checks still carries level1 and f1. Stored results are written straight into the
 * task_results preferences under f1/c1/level1.
 */
package io.aida.plato.activities.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.ServerTest;
import io.aida.plato.activities.challenges.gpscheckin.ChallengeTaskGpsCheckinModalActivity;
import io.aida.plato.activities.challenges.takephoto.ChallengeTaskTakePhotoModalActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ChallengesTest extends ServerTest {
    private static final String PHOTO = "{\"id\":\"t1\",\"title\":\"Pic\",\"description\":\"Hi\",\"kind\":\"photo\",\"points\":10}";
    private static final String GPS = "{\"id\":\"t2\",\"description\":\"Go\",\"kind\":\"gps_checkin\"}";
    /**
     * CHALLENGE embeds both task strings verbatim, so the extras passed on can be compared with
     * these constants as text.
     */
    private static final String CHALLENGE = "{\"id\":\"c1\",\"title\":\"Walk\",\"tasks\":[" + PHOTO + "," + GPS + "]}";

    /**
     * setup drives the activity through create, start and resume. A null challenge or task is put
     * as a null extra.
     */
    private Activity start(Class<? extends Activity> screen, String challenge, String task) {
        Intent intent = new Intent(context(), screen).putExtra("level", level).putExtra("feature_id", "f1")
                .putExtra("challenge", challenge).putExtra("challenge_task", task);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The task modal's content is taken as the first child of fragment_container, and the tests
     * check that child's background.
     */
    private static View screen(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
    }

    /**
     * getNextStartedActivity removes the recorded intent, so each click is checked once. The level
     * and feature id must be forwarded unchanged.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("level1", ((AppContext) next.getParcelableExtra("level")).getId());
        assertEquals("f1", next.getStringExtra("feature_id"));
        return next;
    }

    @Test
    public void challengeListsTasksThatOpenTheirScreen() {
        Activity activity = start(ChallengeModalActivity.class, CHALLENGE, null);
        assertEquals("Walk", activity.getTitle().toString());
        assertFalse(activity.isFinishing());
        ViewGroup tasks = activity.findViewById(R.id.tasks);
        assertEquals("Pic", ((TextView) tasks.getChildAt(0)).getText().toString());
        // Clicking the second row must pass the whole challenge and that row's task, GPS, to the
        // task modal.
        tasks.getChildAt(1).performClick();
        Intent next = next(activity, ChallengeTaskModalActivity.class);
        assertEquals(CHALLENGE, next.getStringExtra("challenge"));
        assertEquals(GPS, next.getStringExtra("challenge_task"));
    }

    @Test
    public void photoTaskOnChallengeImageStartsItsModal() throws Exception {
        // A challenge holding only an image whose file: URL points at a local PNG, so the image
        // loads without a network.
        String challenge = "{\"images\":[{\"url\":\"file:" + png().getPath() + "\"}]}";
        Activity activity = start(ChallengeTaskModalActivity.class, challenge, PHOTO);
        // The background image loads asynchronously, so the test idles the main looper until a
        // bitmap background appears.
        waitFor(() -> screen(activity).getBackground() instanceof BitmapDrawable);
        assertTrue(screen(activity).getBackground() instanceof BitmapDrawable);
        assertEquals("Hi", text(activity, R.id.description));
        assertEquals("Take a photo", text(activity, R.id.start));
        assertTrue(((ImageView) activity.findViewById(R.id.task_image)).getDrawable() != null);
        activity.findViewById(R.id.start).performClick();
        Intent next = next(activity, ChallengeTaskTakePhotoModalActivity.class);
        assertTrue(next.getBooleanExtra("hide_toolbar", false));
        assertEquals(PHOTO, next.getStringExtra("challenge_task"));
        // The forwarded challenge comes back re-serialised with escaped slashes, so "\/" is turned
        // back into "/" before comparing.
        assertEquals(challenge, next.getStringExtra("challenge").replace("\\/", "/"));
    }

    @Test
    public void checkinTaskOnPlainBackgroundOpensItsModal() {
        Activity activity = start(ChallengeTaskModalActivity.class, CHALLENGE, GPS);
        // With no challenge image, the background is plain white.
        assertEquals(Color.WHITE, ((ColorDrawable) screen(activity).getBackground()).getColor());
        assertEquals("Check in", text(activity, R.id.start));
        activity.findViewById(R.id.start).performClick();
        Intent next = next(activity, ChallengeTaskGpsCheckinModalActivity.class);
        // The check-in modal is built from the forwarded intent. It shows the task's description
        // with its action bar hidden.
        Activity modal = Robolectric.buildActivity(ChallengeTaskGpsCheckinModalActivity.class, next).setup().get();
        assertEquals("Go", text(modal, R.id.description));
        assertFalse(modal.getActionBar().isShowing());
    }

    @Test
    public void completedPhotoTaskShowsPointsAndPrints() throws Exception {
        // A completed result for t1 with a photo path makes the task modal show that result
        // instead of the start button.
        context().getSharedPreferences("task_results", Context.MODE_PRIVATE).edit().putString("f1/c1/level1",
                "{\"t1\":{\"completed\":true,\"photo_path\":\"" + png().getPath() + "\"}}").commit();
        Activity activity = start(ChallengeTaskModalActivity.class, CHALLENGE, PHOTO);
        ImageView photo = activity.findViewById(R.id.user_image);
        waitFor(() -> photo.getDrawable() != null);
        assertTrue(photo.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.start).getVisibility());
        // The points come from the task's points value of 10.
        assertEquals("10 points", text(activity, R.id.points));
        assertEquals("Pic", text(activity, R.id.photo_title));
        activity.findViewById(R.id.print).performClick();
        // Robolectric has no print service: PrintManager logs that.
        waitFor(() -> !ShadowLog.getLogsForTag("PrintManager").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("PrintManager").isEmpty());
        activity.findViewById(R.id.completed_image).performClick();
        // Tapping the completed image closes the screen.
        assertTrue(activity.isFinishing());
    }
}
