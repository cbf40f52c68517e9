package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    public static class Listener {
        public LoadEvent event;

        public void onEvent(LoadEvent event) {
            this.event = event;
        }
    }

    private EditCompanyModalActivity start(String company) {
        Intent intent = new Intent(context(), EditCompanyModalActivity.class).putExtra("level", level);
        if (company != null) {
            intent.putExtra("company", company);
        }
        return Robolectric.buildActivity(EditCompanyModalActivity.class, intent).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void editsAndSavesTheCompany() throws Exception {
        server.put("/companies", "[" + ACME + "]");
        Listener listener = new Listener();
        de.a.a.c_2.a().a(listener);
        EditCompanyModalActivity activity = start(ACME);
        assertEquals("Edit Acme", activity.getTitle().toString());
        assertEquals("Acme", field(activity, R.id.title).getText().toString());
        assertEquals("a@acme.test", field(activity, R.id.email).getText().toString());

        field(activity, R.id.email).setText("sales@acme.test");
        activity.findViewById(R.id.send).performClick();
        waitFor(activity::isFinishing);
        de.a.a.c_2.a().b(listener);

        assertTrue(activity.isFinishing());
        assertNotNull(listener.event);
        JSONObject saved = new JSONArray(server.get("/companies")).getJSONObject(0);
        assertEquals("sales@acme.test", saved.getString("email"));
        assertEquals("Acme", saved.getString("name"));
        assertEquals("4", saved.getString("rating"));
    }

    @Test
    public void savesANewCompany() throws Exception {
        EditCompanyModalActivity activity = start(null);
        assertEquals("New Company", activity.getTitle().toString());
        assertEquals("", field(activity, R.id.title).getText().toString());

        field(activity, R.id.title).setText("Bolt");
        activity.findViewById(R.id.send).performClick();
        waitFor(activity::isFinishing);

        JSONObject saved = new JSONArray(server.get("/companies")).getJSONObject(0);
        assertEquals("Bolt", saved.getString("name"));
        assertTrue(saved.has("id"));
    }

    @Test
    public void failedSaveStaysOpenWithMessage() {
        // A stored object, not a list, at /companies makes the server refuse the new company.
        server.put("/companies", "{}");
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
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "1 Main St"));
        assertEquals("1 Main St", field(activity, R.id.selected_location_address).getText().toString());
    }
}
