/*
 * Checks HomeActivity against the test server. The home feature supplies the heading, cover and
 * module list, and the activity module fills three feed rows from /features/feed/feed. Tests seed
 * paths with server.put, start the activity with Robolectric, and poll with waitFor until the
 * views update. They check that cards resync every 30 seconds only while resumed, and that they
 * stop after a pause or after a reload that lists no module. They also check that a LoadEvent on
 * the default EventBus reloads the screen and that a stopped server leaves the views empty.
 */
package io.aida.plato.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;
import io.aida.plato.components.events.LoadEvent;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends ServerTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFeatureAndLatestFeedItemsWithText() throws Exception {
        long now = System.currentTimeMillis();
        // Both images are local PNG files given as file URIs, so they load without a network.
        String cover = png().toURI().toString();
        String postImage = png().toURI().toString();
        // module_refs naming the activity module is what puts the feed card on the screen.
        server.put("/features/home", "{\"heading\":\"Welcome\",\"cover\":\"" + cover + "\","
                + "\"module_refs\":[{\"module_id\":\"activity\"}]}");
        // The items are out of time order. Dropping Silent for its empty message and sorting the
        // rest newest first gives Ann (1 min), Bob (1 h), Cy (2 h) and Old (1 day), and the first
        // three fill the rows. Ann's own image_url is empty, so its picture must come from
        // post.image_url.
        server.put("/features/feed/feed", "["
                + "{\"name\":\"Old\",\"time\":" + (now - DateUtils.DAY_IN_MILLIS) + ",\"message\":\"oldest\",\"type\":\"Note\"},"
                + "{\"name\":\"Ann\",\"time\":" + (now - DateUtils.MINUTE_IN_MILLIS) + ",\"message\":\"hello\",\"type\":\"Post\","
                + "\"image_url\":\"\",\"post\":{\"image_url\":\"" + postImage + "\"}},"
                + "{\"name\":\"Silent\",\"time\":" + now + ",\"message\":\"\",\"type\":\"Note\"},"
                + "{\"name\":\"Bob\",\"time\":" + (now - DateUtils.HOUR_IN_MILLIS) + ",\"message\":\"hi\",\"type\":\"Note\"},"
                + "{\"name\":\"Cy\",\"time\":" + (now - 2 * DateUtils.HOUR_IN_MILLIS) + ",\"message\":\"hey\",\"type\":\"Note\"}]");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the last row and both images, since each arrives asynchronously.
        waitFor(() -> text(activity, R.id.name3).equals("Cy")
                && ((ImageView) activity.findViewById(R.id.image1)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.cover)).getDrawable() != null);

        assertEquals("Welcome", text(activity, R.id.heading));
        assertNotNull(((ImageView) activity.findViewById(R.id.cover)).getDrawable());
        assertEquals("Ann", text(activity, R.id.name1));
        assertEquals("hello", text(activity, R.id.message1));
        // Ann's time is one minute before the test started, which is rendered relative to now.
        assertEquals("1 minute ago", text(activity, R.id.time1));
        assertNotNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
        assertEquals("Bob", text(activity, R.id.name2));
        assertEquals("hi", text(activity, R.id.message2));
        assertEquals("Cy", text(activity, R.id.name3));
    }

    /**
     * A one-item feed stamped with the current time, so each sync puts exactly the given name in
     * row one.
     */
    private String feed(String name) {
        return "[{\"name\":\"" + name + "\",\"time\":" + System.currentTimeMillis() + ",\"message\":\"m\",\"type\":\"Note\"}]";
    }

    @Test
    public void cardsResyncEvery30SecondsWhileResumed() {
        server.put("/features/home", "{\"heading\":\"H\",\"module_refs\":[{\"module_id\":\"activity\"}]}");
        server.put("/features/feed/feed", feed("First"));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Row one shows First once the initial sync has finished.
        waitFor(() -> text(activity, R.id.name1).equals("First"));

        server.put("/features/feed/feed", feed("Second"));
        // Advancing the main looper's clock by 30 s fires the periodic resync without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> text(activity, R.id.name1).equals("Second"));
        assertEquals("Second", text(activity, R.id.name1));

        // After the pause, 31 s of looper time and a further second of polling must not pull in
        // Third.
        controller.pause();
        server.put("/features/feed/feed", feed("Third"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> false, 1000);
        assertEquals("Second", text(activity, R.id.name1));

        // Resuming syncs again within the few seconds waitFor allows, without a full 30 s tick.
        controller.resume();
        waitFor(() -> text(activity, R.id.name1).equals("Third"));
        assertEquals("Third", text(activity, R.id.name1));
    }

    @Test
    public void cardsOfTheLocalCopyAndOfAnEarlierLoadStopSyncing() {
        server.put("/features/home", "{\"heading\":\"H\",\"module_refs\":[{\"module_id\":\"activity\"}]}");
        server.put("/features/feed/feed", feed("First"));
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> text(first.get(), R.id.name1).equals("First"));
        // The first activity is fully destroyed after its sync stored First.
        first.pause().stop().destroy();

        // The second start builds its card from the local copy before the resume: a pause stops it all.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Gives the second start a second to settle before it is paused.
        waitFor(() -> false, 1000);
        controller.pause();
        server.put("/features/feed/feed", feed("Second"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> false, 1000);
        // Still First: the server's Second is not fetched during the 31 s spent paused.
        assertEquals("First", text(activity, R.id.name1));

        // A reload that lists no module leaves no card syncing.
        controller.resume();
        // The resume fetches Second, so syncing is back on.
        waitFor(() -> text(activity, R.id.name1).equals("Second"));
        // The home feature now lists no module_refs, and the LoadEvent makes the screen load it
        // again.
        server.put("/features/home", "{\"heading\":\"None\"}");
        de.greenrobot.event.EventBus.getDefault().post(new LoadEvent());
        waitFor(() -> text(activity, R.id.heading).equals("None"));
        server.put("/features/feed/feed", feed("Third"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> false, 1000);
        // Row one keeps Second after 31 s, so the card from before the reload no longer syncs.
        assertEquals("Second", text(activity, R.id.name1));
    }

    @Test
    public void loadEventReloadsTheVisibleScreen() {
        server.put("/features/home", "{\"heading\":\"Before\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.heading).equals("Before"));

        server.put("/features/home", "{\"heading\":\"After\"}");
        // Posting a LoadEvent to the default bus must make the visible screen fetch /features/home
        // again.
        de.greenrobot.event.EventBus.getDefault().post(new LoadEvent());
        waitFor(() -> text(activity, R.id.heading).equals("After"));
        assertEquals("After", text(activity, R.id.heading));
    }

    @Test
    public void failedSyncLeavesRowsEmpty() {
        // Stopping the server first makes every request fail.
        server.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> false, 1000);
        // After a second of polling, the heading and first row are still empty and image1 has no
        // drawable.
        assertEquals("", text(activity, R.id.heading));
        assertEquals("", text(activity, R.id.name1));
        assertNull(((ImageView) activity.findViewById(R.id.image1)).getDrawable());
    }
}
