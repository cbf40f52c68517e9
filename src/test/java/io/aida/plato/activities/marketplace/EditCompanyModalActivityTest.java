/*
 * Exercises EditCompanyModalActivity for editing an existing company, creating a new one, a
 * refused save, and filling the address from the location picker. The saved helper clicks send,
 * waits for the activity to finish, and then reads the first entry of the server's /companies
 * list. It therefore only works when the save succeeds and the company ends up at index 0. A small
 * EventBus listener counts the LoadEvents posted during a save.
 */
package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;
import io.aida.plato.components.events.LoadEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.LocationPickerActivity;

public class EditCompanyModalActivityTest extends ServerTest {
    private static final String ACME = "{\"id\":\"c1\",\"name\":\"Acme\",\"email\":\"a@acme.test\",\"rating\":\"4\"}";

    /**
     * Public, with a public onEvent method, so the greenrobot EventBus can find it by reflection
     * and deliver LoadEvent posts to it.
     */
    public static class Listener {
        public int events;

        public void onEvent(LoadEvent event) {
            events++;
        }
    }

    private EditCompanyModalActivity start(String company) {
        // Without a company extra the intent carries only level, and the screen then opens as "New
        // Company".
        Intent intent = new Intent(context(), EditCompanyModalActivity.class).putExtra("level", level);
        return Robolectric.buildActivity(EditCompanyModalActivity.class,
                company != null ? intent.putExtra("company", company) : intent).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private JSONObject saved(Activity activity) throws Exception {
        activity.findViewById(R.id.send).performClick();
        // Waiting for isFinishing places the server read after the save has completed.
        waitFor(activity::isFinishing);
        return new JSONArray(server.get("/companies")).getJSONObject(0);
    }

    @Test
    public void editsAndSavesTheCompany() throws Exception {
        // Seeding the existing company means index 0, which saved reads, is this company after the
        // edit.
        server.put("/companies", "[" + ACME + "]");
        Listener listener = new Listener();
        de.greenrobot.event.EventBus.getDefault().register(listener);
        EditCompanyModalActivity activity = start(ACME);
        assertEquals("Edit Acme", activity.getTitle().toString());
        assertEquals("a@acme.test", field(activity, R.id.email).getText().toString());

        field(activity, R.id.email).setText("sales@acme.test");
        JSONObject saved = saved(activity);
        // Unregistered before the assertions, so a failing assertion cannot leave the listener on
        // the default bus.
        de.greenrobot.event.EventBus.getDefault().unregister(listener);
        assertEquals("sales@acme.test", saved.getString("email"));
        // The rating is not edited on screen, so it must be carried over from the passed JSON.
        assertEquals("4", saved.getString("rating"));
        // Exactly one LoadEvent is expected per successful save.
        assertEquals(1, listener.events);
    }

    @Test
    public void savesANewCompany() throws Exception {
        EditCompanyModalActivity activity = start(null);
        assertEquals("New Company", activity.getTitle().toString());

        field(activity, R.id.title).setText("Bolt");
        JSONObject saved = saved(activity);
        assertEquals("Bolt", saved.getString("name"));
        // With no companies seeded, the new company is stored with id "1".
        assertEquals("1", saved.getString("id"));
    }

    @Test
    public void failedSaveStaysOpenWithMessage() {
        server.put("/companies", "{}"); // an object, not a list: the server refuses a new company
        EditCompanyModalActivity activity = start(null);
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The company could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void selectedLocationFillsTheAddress() {
        EditCompanyModalActivity activity = start(ACME);
        activity.findViewById(R.id.location_card).performClick();
        // The location card starts the picker for a result; the recorded request intent is needed
        // to route the reply back.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());

        // Simulates the picker returning RESULT_OK with an address extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "1 Main St"));
        assertEquals("1 Main St", field(activity, R.id.selected_location_address).getText().toString());
    }
}
