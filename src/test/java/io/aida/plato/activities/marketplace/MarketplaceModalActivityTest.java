/*
 * Tests MarketplaceModalActivity. The activity loads a feature's marketplace JSON from
 * /features/<feature_id>/marketplace and shows a cover image and the categories as a grid of three
 * per row. The rows helper flattens that grid into nested lists of names for comparison. The tests
 * cover three cases: existing rows are kept when a reload on resume returns the same answer, the
 * grid is rebuilt when the answer differs, and view-all opens CategoriesSearchModalActivity, whose
 * search field narrows categories by name.
 */
package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MarketplaceModalActivityTest extends ServerTest {

    private static final String CATEGORIES = "[{\"name\":\"Bake\"},{\"name\":\"Bars\"},{\"name\":\"Cafe\"},{\"name\":\"Deli\"}]";

    /**
     * Seeds the answer before building, so the fetch on create sees it; the controller is returned
     * unstarted so each test chooses how far to drive the lifecycle.
     */
    private ActivityController<MarketplaceModalActivity> build(String marketplace) {
        server.put("/features/market/marketplace", marketplace);
        Intent intent = new Intent().putExtra("level", level).putExtra("feature_id", "market");
        return Robolectric.buildActivity(MarketplaceModalActivity.class, intent);
    }

    /**
     * Each list child is one row; cells without a name view are left out of that row's list.
     */
    private static String rows(ViewGroup list) {
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) list.getChildAt(r);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView name = row.getChildAt(i).findViewById(R.id.name);
                if (name != null) names.add(name.getText().toString());
            }
            rows.add(names);
        }
        return rows.toString();
    }

    @Test
    public void showsCoverAndCategoriesThreeToARowKeptOnUnchangedReload() throws Exception {
        // The cover is the local PNG from png(), given as its file URI.
        ActivityController<MarketplaceModalActivity> controller = build("{\"cover\":\"" + png().toURI() + "\",\"categories\":" + CATEGORIES + "}").setup();
        ViewGroup list = controller.get().findViewById(R.id.list);
        ImageView cover = controller.get().findViewById(R.id.cover);
        waitFor(() -> list.getChildCount() > 0 && cover.getDrawable() != null);

        // Four categories at three per row give two rows, 3 + 1.
        assertEquals("[[Bake, Bars, Cafe], [Deli]]", rows(list));
        View firstRow = list.getChildAt(0);
        // Pausing and resuming makes the screen fetch the same answer again.
        controller.pause().resume();
        // A fixed 500 ms wait gives the reload time to run; the same View object in row 0
        // afterwards shows the grid was not rebuilt.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertSame(firstRow, list.getChildAt(0));
    }

    @Test
    public void changedAnswerRebuildsGrid() {
        // Not resumed yet: only the fetch on create is open, and it ends before the answer changes.
        ActivityController<MarketplaceModalActivity> controller = build("{\"categories\":" + CATEGORIES + "}").create().start();
        ViewGroup list = controller.get().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        // The answer is changed only after the create fetch has rendered two rows, so only the
        // resume fetch sees Toys.
        server.put("/features/market/marketplace", "{\"categories\":[{\"name\":\"Toys\"}]}");
        controller.resume();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("[[Toys]]", rows(list));
    }

    @Test
    public void viewAllOpensEveryCategoryAndSearchNarrowsByName() {
        server.put("/categories", CATEGORIES);
        MarketplaceModalActivity home = build("{\"categories\":[{\"name\":\"Bake\"}]}").setup().get();
        waitFor(() -> ((ViewGroup) home.findViewById(R.id.list)).getChildCount() > 0);
        home.findViewById(R.id.view_all_categories).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoriesSearchModalActivity.class.getName(), next.getComponent().getClassName());
        // The level extra is forwarded to the search screen, with id level1.
        assertEquals("level1", next.<AppContext>getParcelableExtra("level").getId());

        CategoriesSearchModalActivity search = Robolectric.buildActivity(CategoriesSearchModalActivity.class, next).setup().get();
        ViewGroup list = search.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);
        // The search screen lists all four categories from /categories, not the marketplace's
        // single one.
        assertEquals("[[Bake, Bars, Cafe], [Deli]]", rows(list));
        ((EditText) search.findViewById(R.id.search)).setText("ba");
        assertEquals("[[Bake, Bars]]", rows(list));
    }
}
