package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompanyModalActivityTest extends ServerTest {
    private static final String ACME = "{\"id\":\"c1\",\"name\":\"Acme\",\"rating\":\"4.5\",\"email\":\"a@acme.test\","
            + "\"phone\":\"123\",\"about\":\"Tools\",\"address\":\"1 Main St\",\"categories\":[{\"name\":\"Hardware\"}],"
            + "\"products\":[\"Hammer\"],\"documents\":[{\"name\":\"Catalogue\"}]}";
    private static final String ANN = "{\"id\":\"a1\",\"name\":\"Ann Lee\"}";

    private CompanyModalActivity start() {
        Intent intent = new Intent(context(), CompanyModalActivity.class).putExtra("level", level).putExtra("company", ACME);
        return Robolectric.buildActivity(CompanyModalActivity.class, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String firstRow(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static void opened(Activity activity, Class<?> screen) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("c1", new JSONObject(next.getStringExtra("company")).getString("id"));
    }

    private static int star(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCompanyAndHidesAbsentValues() throws Exception {
        CompanyModalActivity activity = start();
        View root = activity.findViewById(R.id.fragment_container);

        assertEquals("Acme", activity.getTitle().toString());
        assertEquals("Acme", text(root, R.id.title));
        assertEquals("4.5", text(root, R.id.rating_text));
        assertEquals("a@acme.test", text(root, R.id.email));
        assertEquals("123", text(root, R.id.phone));
        assertEquals("Tools", text(root, R.id.about));
        assertEquals("1 Main St", text(root, R.id.selected_location_address));
        assertEquals(View.GONE, activity.findViewById(R.id.web_card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.email_card).getVisibility());
        assertEquals("Hardware", firstRow(activity, R.id.categories_list));
        assertEquals("Hammer", firstRow(activity, R.id.products_list));
        assertEquals("Catalogue", firstRow(activity, R.id.documents_list));

        activity.findViewById(R.id.send).performClick();
        opened(activity, NewCompanyMessageModalActivity.class);
        activity.findViewById(R.id.see_reviews).performClick();
        opened(activity, CompanyRatingsModalActivity.class);
    }

    @Test
    public void favouriteIsListedAndOpensTheCompany() throws Exception {
        signIn(ANN);
        CompanyModalActivity activity = start();
        assertEquals(android.R.drawable.btn_star_big_off, star(activity));
        activity.findViewById(R.id.favourite).performClick();
        waitFor(() -> star(activity) == android.R.drawable.btn_star_big_on);
        assertEquals(android.R.drawable.btn_star_big_on, star(activity));

        FavouriteCompaniesModalActivity favourites = Robolectric.buildActivity(FavouriteCompaniesModalActivity.class,
                new Intent(context(), FavouriteCompaniesModalActivity.class).putExtra("level", level)).setup().get();
        ViewGroup list = (ViewGroup) favourites.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("My Favourites", favourites.getTitle().toString());
        assertEquals("Acme", text(list.getChildAt(0), R.id.title));

        list.getChildAt(0).performClick();
        opened(favourites, CompanyModalActivity.class);
    }

    @Test
    public void markedFavouriteIsTakenOut() {
        signIn(ANN);
        server.put("/authors/a1/favourites", "[" + ACME + "]");
        CompanyModalActivity activity = start();
        waitFor(() -> star(activity) == android.R.drawable.btn_star_big_on);

        activity.findViewById(R.id.favourite).performClick();
        waitFor(() -> star(activity) == android.R.drawable.btn_star_big_off);
        assertEquals(android.R.drawable.btn_star_big_off, star(activity));
        assertEquals("[]", server.get("/authors/a1/favourites"));
    }

    @Test
    public void favouriteNeedsSignIn() {
        CompanyModalActivity activity = start();
        activity.findViewById(R.id.favourite).performClick();
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        assertEquals(android.R.drawable.btn_star_big_off, star(activity));
    }
}
