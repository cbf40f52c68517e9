package io.aida.plato.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends ServerTest {

    private String imageUrl(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFeatureAndLatestFeedItemsWithText() throws Exception {
        long now = System.currentTimeMillis();
        String cover = imageUrl("cover");
        String postImage = imageUrl("post");
        server.put("/features/home", "{\"heading\":\"Welcome\",\"cover\":\"" + cover + "\","
                + "\"module_refs\":[{\"module_id\":\"activity\"}]}");
        server.put("/features/feed/feed", "["
                + "{\"name\":\"Old\",\"time\":" + (now - 86400000L) + ",\"message\":\"oldest\",\"type\":\"Note\"},"
                + "{\"name\":\"Ann\",\"time\":" + (now - 60000) + ",\"message\":\"hello\",\"type\":\"Post\","
                + "\"image_url\":\"\",\"post\":{\"image_url\":\"" + postImage + "\"}},"
                + "{\"name\":\"Silent\",\"time\":" + now + ",\"message\":\"\",\"type\":\"Note\"},"
                + "{\"name\":\"Bob\",\"time\":" + (now - 3600000L) + ",\"message\":\"hi\",\"type\":\"Note\"},"
                + "{\"name\":\"Cy\",\"time\":" + (now - 7200000L) + ",\"message\":\"hey\",\"type\":\"Note\"}]");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.name3).equals("Cy")
                && ((ImageView) activity.findViewById(R.id.image1)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.cover)).getDrawable() != null);

        assertEquals("Welcome", text(activity, R.id.heading));
        assertNotNull(((ImageView) activity.findViewById(R.id.cover)).getDrawable());
        assertEquals("Ann", text(activity, R.id.name1));
        assertEquals("hello", text(activity, R.id.message1));
        assertEquals("1 minute ago", text(activity, R.id.time1));
        assertNotNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
        assertEquals("Bob", text(activity, R.id.name2));
        assertEquals("hi", text(activity, R.id.message2));
        assertEquals("Cy", text(activity, R.id.name3));
    }

    @Test
    public void failedSyncLeavesRowsEmpty() {
        server.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> false);
        assertEquals("", text(activity, R.id.heading));
        assertEquals("", text(activity, R.id.name1));
        assertNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
    }
}
