/*
 * Tests JobsModalActivity, which shows one card per job from the /features/jobs/workforce answer,
 * and CustomerJobModalActivity, opened by tapping a card to edit that job's notes. The showJobs
 * helper signs in, seeds the jobs and waits for the first card. A queued update stored in shared
 * preferences replaces the fetched job's values both on the card and in the intent passed to the
 * notes screen. The test class registers itself on EventBus around a save to capture the
 * NewCommentEvent, so onEvent must stay public.
 */
package io.aida.plato.activities.workforce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;
import io.aida.plato.activities.posts.NewCommentEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JobsModalActivityTest extends ServerTest {
    /**
     * Fixed job with a millisecond timestamp, an open state, and both a description and a
     * location, so every card field is shown.
     */
    private static final String JOB = "{\"id\":\"7\",\"number\":\"J-7\",\"description\":\"Fix pump\",\"date\":1717243500000,"
            + "\"type\":{\"name\":\"Repair\"},\"state\":{\"id\":\"open\",\"label\":\"Open\"},\"location\":\"Dock 4\",\"notes\":\"old\"}";
    private JobsModalActivity activity;
    /**
     * Set by onEvent while this test is registered on the bus.
     */
    private NewCommentEvent event;

    public void onEvent(NewCommentEvent event) {
        this.event = event;
    }

    private ViewGroup showJobs(String jobs) {
        signIn("{\"id\":\"a1\"}");
        // Only states listed in location_states get their location shown: the second job keeps
        // Dock 4 but is in state done, and its location row is hidden.
        server.put("/features/jobs/workforce", "{\"jobs\":[" + jobs + "],\"permissions\":{\"location_states\":[\"open\"]}}");
        Intent intent = new Intent(context(), JobsModalActivity.class).putExtra("level", level).putExtra("feature_id", "jobs");
        activity = Robolectric.buildActivity(JobsModalActivity.class, intent).setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.jobs);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Joins the texts of the given views with single spaces, in the order of the ids.
     */
    private static String text(View card, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) card.findViewById(id)).getText());
        }
        return texts.toString();
    }

    @Test
    public void listsACardPerJob() {
        // The second job copies the first with id 8, an empty description and state done.
        ViewGroup list = showJobs(JOB + "," + JOB.replace("\"7\"", "\"8\"").replace("Fix pump", "").replace("\"open\"", "\"done\""));
        assertEquals(2, list.getChildCount());
        View card = list.getChildAt(0);
        // The date, month and time views together must render the timestamp as "dd MMM h:mm a" in
        // the default locale and zone, so the expected text is built with the same formatter.
        assertEquals(new SimpleDateFormat("dd MMM h:mm a").format(new Date(1717243500000L)) + " J-7 Repair Open Fix pump Dock 4",
                text(card, R.id.date, R.id.month, R.id.time, R.id.job_id, R.id.job_type, R.id.job_state, R.id.description, R.id.location_title));
        assertEquals(View.VISIBLE, card.findViewById(R.id.time).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.location_container).getVisibility());

        card = list.getChildAt(1);
        assertEquals(View.GONE, card.findViewById(R.id.description).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.location_container).getVisibility());
    }

    @Test
    public void queuedUpdateShowsAndOpensWithItsValues() throws Exception {
        String update = JOB.replace("J-7", "J-7b").replace("Fix pump", "Fix it");
        // The queue is stored under the key "level1/jobs"; commit writes it synchronously, so it
        // is in place before the activity starts.
        context().getSharedPreferences("queued_requests", Context.MODE_PRIVATE).edit().putString("level1/jobs",
                "[{\"item_id\":\"7\",\"action\":\"update\",\"payload\":" + update + "},{\"item_id\":\"7\",\"action\":\"delete\"}]").commit();
        View card = showJobs(JOB).getChildAt(0);
        // The queued payload's J-7b and Fix it replace the fetched J-7 and Fix pump.
        assertEquals("J-7b Fix it", text(card, R.id.job_id, R.id.description));

        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerJobModalActivity.class.getName(), next.getComponent().getClassName());
        // The notes screen receives the updated job, not the fetched one.
        assertEquals("J-7b", new JSONObject(next.getStringExtra("item")).getString("number"));
    }

    private CustomerJobModalActivity openNotes() {
        showJobs(JOB).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerJobModalActivity.class, next).setup().get();
    }

    @Test
    public void notesOfATappedJobAreSavedAndClose() throws Exception {
        CustomerJobModalActivity notes = openNotes();
        assertEquals("J-7", notes.getTitle().toString());
        assertEquals("old", text(notes.getWindow().getDecorView(), R.id.notes));
        ((TextView) notes.findViewById(R.id.notes)).setText("New");
        // Registered only around the save, so event is set by this save.
        de.greenrobot.event.EventBus.getDefault().register(this);
        notes.findViewById(R.id.save).performClick();
        waitFor(() -> notes.isFinishing());
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        assertTrue(notes.isFinishing());
        // The notes land at /features/jobs/jobs/7/notes, and the event carries type JOB with the
        // job JSON, including the new notes, as its id.
        assertEquals("New", new JSONObject(server.get("/features/jobs/jobs/7/notes")).getString("notes"));
        assertEquals("JOB", event.getType());
        assertEquals("New", new JSONObject(event.getId()).getString("notes"));
    }

    @Test
    public void failedSaveShowsErrorAndEnablesSaveAgain() {
        CustomerJobModalActivity notes = openNotes();
        // Stopping the server makes the save request fail.
        server.stop();
        View save = notes.findViewById(R.id.save);
        save.performClick();
        // Waiting for save to be enabled again places the toast check after the failure has been
        // handled.
        waitFor(() -> save.isEnabled());
        assertTrue(save.isEnabled());
        assertEquals("The notes could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.isFinishing());
    }
}
