/*
 * Checks that CompanyRatingsModalActivity lists the reviews of the company whose id is in its JSON
 * extra, and titles itself with that company's name. Two companies are seeded, so a count of
 * exactly two rows shows that only company 7's reviews were loaded and company 8's single review
 * was not.
 */
package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyRatingsModalActivityTest extends ServerTest {

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsReviewsForCompanyFromServer() {
        server.put("/companies/7/ratings", "[{\"author\":{\"name\":\"Ann\"},\"stars\":4,\"text\":\"Good\"},"
                + "{\"author\":{\"name\":\"Bob\"},\"stars\":2,\"text\":\"Ok\"}]");
        server.put("/companies/8/ratings", "[{\"author\":{\"name\":\"Cy\"},\"stars\":5,\"text\":\"x\"}]");
        Intent intent = new Intent().putExtra("level", level).putExtra("company", "{\"id\":\"7\",\"name\":\"Bakers\"}");
        CompanyRatingsModalActivity activity = Robolectric.buildActivity(CompanyRatingsModalActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.list);
        // Two rows is the count for company 7; the wait ends once both reviews are rendered.
        waitFor(() -> list.getChildCount() == 2);

        assertEquals("Reviews for Bakers", activity.getTitle().toString());
        assertEquals("Ann", text(list.getChildAt(0), R.id.author));
        // The rating is compared as a float with zero tolerance, so the seeded 4 stars must come
        // through exactly.
        assertEquals(4f, ((RatingBar) list.getChildAt(0).findViewById(R.id.stars)).getRating(), 0f);
        assertEquals("Good", text(list.getChildAt(0), R.id.text));
    }
}
