package io.aida.plato.activities.workforce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
    private static final long DATE = 1717243500000L;
    private static final String JOB = "{\"id\":\"7\",\"number\":\"J-7\",\"description\":\"Fix pump\",\"date\":" + DATE
            + ",\"type\":{\"name\":\"Repair\"},\"state\":{\"id\":\"open\",\"label\":\"Open\"},\"location\":\"Dock 4\",\"notes\":\"old\"}";
    private JobsModalActivity activity;
    private NewCommentEvent event;

    public void onEvent(NewCommentEvent event) {
        this.event = event;
    }

    private RecyclerView showJobs(String jobs) {
        signIn("{\"id\":\"a1\",\"name\":\"Ann\"}");
        server.put("/features/jobs/workforce", "{\"jobs\":[" + jobs + "],\"permissions\":{\"location_states\":[\"open\"]}}");
        Intent intent = new Intent(context(), JobsModalActivity.class).putExtra("level", level).putExtra("feature_id", "jobs");
        activity = Robolectric.buildActivity(JobsModalActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.jobs);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static TextView text(View card, int id) {
        return (TextView) card.findViewById(id);
    }

    @Test
    public void listsACardPerJob() {
        RecyclerView list = showJobs(JOB + ",{\"id\":\"8\",\"number\":\"J-8\",\"date\":" + DATE
                + ",\"type\":{\"name\":\"Visit\"},\"state\":{\"id\":\"done\",\"label\":\"Done\"},\"location\":\"Yard\"}");
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        Date date = new Date(DATE);
        assertEquals(new SimpleDateFormat("dd").format(date), text(first, R.id.date).getText().toString());
        assertEquals(new SimpleDateFormat("MMM").format(date), text(first, R.id.month).getText().toString());
        assertEquals(new SimpleDateFormat("h:mm a").format(date), text(first, R.id.time).getText().toString());
        assertEquals(View.VISIBLE, text(first, R.id.time).getVisibility());
        assertEquals("J-7", text(first, R.id.job_id).getText().toString());
        assertEquals("Job #", text(first, R.id.job_id_label).getText().toString());
        assertEquals("Repair", text(first, R.id.job_type).getText().toString());
        assertEquals("Open", text(first, R.id.job_state).getText().toString());
        assertEquals("Fix pump", text(first, R.id.description).getText().toString());
        assertEquals("Dock 4", text(first, R.id.location_title).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.location_container).getVisibility());

        View second = list.getChildAt(1);
        assertEquals("Done", text(second, R.id.job_state).getText().toString());
        assertEquals(View.GONE, text(second, R.id.description).getVisibility());
        // The location is there, but its state may not show it.
        assertEquals(View.GONE, second.findViewById(R.id.location_container).getVisibility());
    }

    @Test
    public void queuedUpdateShowsAndOpensWithItsValues() throws Exception {
        String update = JOB.replace("J-7", "J-7b").replace("Fix pump", "Fix pump now");
        context().getSharedPreferences("queued_requests", Context.MODE_PRIVATE).edit()
                .putString("level1/jobs", "[{\"item_id\":\"7\",\"action\":\"update\",\"payload\":" + update + "},"
                        + "{\"item_id\":\"7\",\"action\":\"delete\",\"payload\":{}}]").commit();
        View card = showJobs(JOB).getChildAt(0);
        assertEquals("J-7b", text(card, R.id.job_id).getText().toString());
        assertEquals("Fix pump now", text(card, R.id.description).getText().toString());

        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerJobModalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("item_id"));
        assertEquals("J-7b", new JSONObject(next.getStringExtra("item")).getString("number"));
    }

    private CustomerJobModalActivity openNotes() {
        showJobs(JOB).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerJobModalActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerJobModalActivity.class, next).setup().get();
    }

    @Test
    public void notesOfATappedJobAreSavedAndClose() throws Exception {
        CustomerJobModalActivity notes = openNotes();
        assertEquals("J-7", notes.getTitle().toString());
        TextView input = (TextView) notes.findViewById(R.id.notes);
        assertEquals("old", input.getText().toString());
        input.setText("Pump replaced");
        de.a.a.c_2.a().a(this);
        try {
            notes.findViewById(R.id.save).performClick();
            waitFor(() -> notes.isFinishing());
        } finally {
            de.a.a.c_2.a().b(this);
        }
        assertTrue(notes.isFinishing());
        assertEquals("Pump replaced", new JSONObject(server.get("/features/jobs/jobs/7/notes")).getString("notes"));
        assertEquals("JOB", event.getType());
        assertEquals("Pump replaced", new JSONObject(event.getId()).getString("notes"));
    }

    @Test
    public void failedSaveShowsErrorAndEnablesSaveAgain() {
        CustomerJobModalActivity notes = openNotes();
        server.stop();
        View save = notes.findViewById(R.id.save);
        save.performClick();
        waitFor(() -> save.isEnabled());
        assertEquals("The notes could not be saved", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isEnabled());
        assertTrue(!notes.isFinishing());
    }
}
