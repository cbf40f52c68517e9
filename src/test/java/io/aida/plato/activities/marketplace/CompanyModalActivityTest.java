/*
 * Drives CompanyModalActivity under Robolectric against the shared test server. It checks how a
 * company passed as a JSON string extra is rendered, which screens its buttons open, and how the
 * favourite star round-trips through the favourites list and the server. Every activity is built
 * through start, which adds the inherited level extra before setup. The favourite tests depend on
 * call order: signIn comes before start. The star is read back by the drawable resource it was
 * created from, and is polled with await after each click.
 */
package io.aida.plato.activities.marketplace;

import static android.R.drawable.btn_star_big_off;
import static android.R.drawable.btn_star_big_on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompanyModalActivityTest extends ServerTest {
    /**
     * Fixture company with one entry each in categories, products and documents, so each list's
     * first row can be compared; it carries no website value, and the first test expects the web
     * card to be hidden for that.
     */
    private static final String ACME = "{\"id\":\"c1\",\"name\":\"Acme\",\"rating\":\"4.5\",\"email\":\"a@acme.test\","
            + "\"about\":\"Tools\",\"address\":\"1 Main St\",\"categories\":[{\"name\":\"Hardware\"}],"
            + "\"products\":[\"Hammer\"],\"documents\":[{\"name\":\"Catalogue\"}]}";

    private CompanyModalActivity start(Intent intent) {
        // The level extra is put on the given intent itself, so an intent captured from another
        // activity's launch can be passed back in unchanged apart from that extra.
        return Robolectric.buildActivity(CompanyModalActivity.class, intent.putExtra("level", level)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads only child 0 of the container, so it expects each list to hold its rows as direct
     * TextView children.
     */
    private static String firstRow(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Takes the next started intent recorded by the shadow, so each call consumes one launch; the
     * forwarded company extra must parse as JSON with id c1.
     */
    private static Intent opened(Activity activity, Class<?> screen) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("c1", new JSONObject(next.getStringExtra("company")).getString("id"));
        return next;
    }

    /**
     * The condition is checked once more after waitFor, so a wait that ends without the condition
     * becoming true fails the test here.
     */
    private void await(BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the resource id the star's drawable was inflated from, which the tests compare with
     * the platform btn_star_big_on and btn_star_big_off ids.
     */
    private static int star(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCompanyAndHidesAbsentValues() throws Exception {
        CompanyModalActivity activity = start(new Intent().putExtra("company", ACME));
        View root = activity.findViewById(R.id.fragment_container);

        assertEquals("Acme", activity.getTitle().toString());
        assertEquals("Tools", text(root, R.id.about));
        assertEquals("4.5", text(root, R.id.rating_text));
        assertEquals("a@acme.test", text(root, R.id.email));
        assertEquals("1 Main St", text(root, R.id.selected_location_address));
        assertEquals(View.GONE, activity.findViewById(R.id.web_card).getVisibility());
        assertEquals("Hardware", firstRow(activity, R.id.categories_list));
        assertEquals("Hammer", firstRow(activity, R.id.products_list));
        assertEquals("Catalogue", firstRow(activity, R.id.documents_list));

        // Each click launches one screen, and each is checked right after its click because opened
        // consumes the launch queue in order.
        activity.findViewById(R.id.send).performClick();
        opened(activity, NewCompanyMessageModalActivity.class);
        activity.findViewById(R.id.see_reviews).performClick();
        opened(activity, CompanyRatingsModalActivity.class);
    }

    @Test
    public void favouriteIsListedOpensTheCompanyAndIsTakenOut() throws Exception {
        // Signing in as a1 first is what lets the favourite click succeed; the last assertion
        // reads that author's favourites at /authors/a1/favourites.
        signIn("{\"id\":\"a1\"}");
        CompanyModalActivity activity = start(new Intent().putExtra("company", ACME));
        assertEquals(btn_star_big_off, star(activity));
        activity.findViewById(R.id.favourite).performClick();
        await(() -> star(activity) == btn_star_big_on);

        // A separate favourites screen is built with only the level extra; its list must fill from
        // the favourite just added.
        FavouriteCompaniesModalActivity favourites = Robolectric.buildActivity(FavouriteCompaniesModalActivity.class,
                new Intent().putExtra("level", level)).setup().get();
        ViewGroup list = (ViewGroup) favourites.findViewById(R.id.list);
        await(() -> list.getChildCount() == 1);
        assertEquals("My Favourites", favourites.getTitle().toString());
        assertEquals("Acme", text(list.getChildAt(0), R.id.title));
        list.getChildAt(0).performClick();

        // The intent launched from the favourites row is fed straight into a fresh company screen,
        // which must show the star as on without any click.
        CompanyModalActivity opened = start(opened(favourites, CompanyModalActivity.class));
        await(() -> star(opened) == btn_star_big_on);
        opened.findViewById(R.id.favourite).performClick();
        await(() -> star(opened) == btn_star_big_off);
        // After the second toggle, the author's stored favourites are an empty JSON array.
        assertEquals("[]", server.get("/authors/a1/favourites"));
    }

    @Test
    public void favouriteNeedsSignIn() {
        // No signIn in this test, so the favourite click must produce the sign-in toast.
        CompanyModalActivity activity = start(new Intent().putExtra("company", ACME));
        activity.findViewById(R.id.favourite).performClick();
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
    }
}
