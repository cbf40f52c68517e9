/*
 * Checks the company message screens: messages to one company, to the signed-in author's
 * companies, or sent by that author; composing a new message; and a message's detail with its
 * comments. Tests seed /company_messages, /companies and /comments on the test server, and sign in
 * by writing the author into the auth preferences. They launch screens with the level, the
 * to_my_companies flag and a JSON extra, then read row texts out of the list. The test registers
 * itself on the default EventBus to catch the NewCommentEvent that a posted comment sends.
 */
package io.aida.plato.activities.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agency.tango.android.avatarview.views.AvatarView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.ServerTest;
import io.aida.plato.activities.posts.NewCommentEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompanyMessagesTest extends ServerTest {
    private static final String ANN = "{\"id\":\"a1\",\"name\":\"Ann Bell\"}";
    private static final String ACME = "{\"id\":\"c1\",\"name\":\"Acme\"}";
    private static final String M1 = msg("Hello", "a1", "c1");
    /**
     * Holds the last NewCommentEvent received while the test is registered on the bus.
     */
    private NewCommentEvent event;

    /**
     * EventBus calls this through its onEvent naming convention while the test is registered.
     */
    public void onEvent(NewCommentEvent event) {
        this.event = event;
    }

    /**
     * Builds a message whose id and subject are both the subject text. The author name is always
     * Ann Bell and the company name is always Zeta.
     */
    private static String msg(String subject, String authorId, String companyId) {
        return "{\"id\":\"" + subject + "\",\"subject\":\"" + subject + "\",\"message\":\"Hi\",\"author_id\":\"" + authorId
                + "\",\"author\":{\"name\":\"Ann Bell\"},\"company_id\":\"" + companyId + "\",\"company\":{\"name\":\"Zeta\"}}";
    }

    /**
     * Every screen gets the level, the to_my_companies flag and one JSON extra under the given
     * key. A null JSON is put as a null extra.
     */
    private Activity start(Class<? extends Activity> screen, String key, String json, boolean toMine) {
        Intent intent = new Intent().putExtra("level", level).putExtra("to_my_companies", toMine).putExtra(key, json);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Activity messages(String company, boolean toMine) {
        // Three messages: Hello from a1 to c1, Offer from a2 to c2, and Ping from a1 to c2.
        // Company c2 belongs to a1.
        server.put("/company_messages", "[" + M1 + "," + msg("Offer", "a2", "c2") + "," + msg("Ping", "a1", "c2") + "]");
        server.put("/companies", "[" + ACME + ",{\"id\":\"c2\",\"author_id\":\"a1\"}]");
        Activity activity = start(CompanyMessagesModalActivity.class, "company", company, toMine);
        // Waits until some row has a subject. If nothing loads, it gives up after five seconds and
        // the rows stay empty.
        waitFor(() -> rows(activity, R.id.subject).length() > 0);
        return activity;
    }

    private Activity message(String json) {
        return start(CompanyMessageModalActivity.class, "company_message", json, false);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the chosen text of each list row with ";" so a whole list compares as one string, such
     * as "Offer;Ping;".
     */
    private static String rows(Activity activity, int id) {
        ViewGroup list = activity.findViewById(R.id.list);
        String texts = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            texts += ((TextView) list.getChildAt(i).findViewById(id)).getText() + ";";
        }
        return texts;
    }

    @Test
    public void listsMessagesToACompanyToMyCompaniesAndSent() {
        signIn(ANN);
        Activity toAcme = messages(ACME, false);
        assertEquals("Messages to Acme", toAcme.getTitle());
        // Only Hello is addressed to c1.
        assertEquals("Hello;", rows(toAcme, R.id.subject));
        assertEquals(View.VISIBLE, toAcme.findViewById(R.id.new_message).getVisibility());
        Activity received = messages(null, true);
        assertEquals("Received Messages", received.getTitle());
        // Received means sent to companies that a1 owns, here c2: Offer and Ping, including a1's
        // own Ping.
        assertEquals("Offer;Ping;", rows(received, R.id.subject));
        // The new-message button shows only when the list is for a single company.
        assertEquals(View.GONE, received.findViewById(R.id.new_message).getVisibility());
        Activity sent = messages(null, false);
        assertEquals("Sent Messages", sent.getTitle());
        // Sent means authored by a1: Hello and Ping, whichever company they went to.
        assertEquals("Hello;Ping;", rows(sent, R.id.subject));
    }

    @Test
    public void signedOutLoadsNothingAndAsksToSignIn() {
        // Signed out, the screen loads no rows and shows the sign-in toast.
        assertEquals("", rows(messages(ACME, false), R.id.subject));
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newMessageIsSentAndListed() {
        signIn(ANN);
        Activity activity = start(CompanyMessagesModalActivity.class, "company", ACME, false);
        activity.findViewById(R.id.new_message).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCompanyMessageModalActivity.class.getName(), intent.getComponent().getClassName());
        // The compose screen is built from the intent that the new-message button started.
        Activity compose = Robolectric.buildActivity(NewCompanyMessageModalActivity.class, intent).setup().get();
        ((EditText) compose.findViewById(R.id.subject)).setText("Quote");
        ((EditText) compose.findViewById(R.id.message)).setText("How much?");
        compose.findViewById(R.id.send).performClick();
        // Waits for the compose screen to finish and for the list to show the new message.
        waitFor(() -> compose.isFinishing() && rows(activity, R.id.subject).length() > 0);
        // The server's /company_messages content must now include the sent text.
        assertTrue(server.get("/company_messages").contains("How much?"));
        // With nothing seeded beforehand, the sent message is the only row.
        assertEquals("Quote;", rows(activity, R.id.subject));
    }

    @Test
    public void showsMessageWithAvatarsAndComments() {
        // Only comments whose message_id matches the shown message's id, Hello, are listed. The
        // Offer comment is left out.
        server.put("/comments", "[{\"message_id\":\"Hello\",\"text\":\"Nice\",\"author\":{\"name\":\"Bob\"}},{\"message_id\":\"Offer\"}]");
        Activity activity = message(M1);
        waitFor(() -> rows(activity, R.id.message).length() > 0);
        assertEquals("Hello", text(activity, R.id.subject));
        assertEquals("Hi", text(activity, R.id.message));
        assertEquals("Ann Bell", text(activity, R.id.person));
        // The avatars show initials: A from the author Ann Bell, and Z from the company name Zeta
        // carried inside the message.
        assertEquals("A", ((AvatarView) activity.findViewById(R.id.profile_image)).getInitials());
        assertEquals("Z", ((AvatarView) activity.findViewById(R.id.company_image)).getInitials());
        // Comment rows show the comment author's name and text.
        assertEquals("Bob;", rows(activity, R.id.person));
        assertEquals("Nice;", rows(activity, R.id.message));
    }

    @Test
    public void doneKeyPostsComment() {
        signIn(ANN);
        server.put("/comments", "[]");
        Activity activity = message(M1);
        EditText edit = activity.findViewById(R.id.comment_edit);
        // Registered just before posting, so the captured event is the one this comment sends.
        de.greenrobot.event.EventBus.getDefault().register(this);
        edit.setText("Great");
        // The keyboard's done action posts the comment.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> rows(activity, R.id.message).length() > 0);
        // Unregistered before the checks, with the event already captured.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        assertEquals("Great;", rows(activity, R.id.message));
        // The box is cleared after a successful post.
        assertEquals("", edit.getText().toString());
        // A confirmation appears in the view with the platform's message id.
        assertEquals("Comment posted", text(activity, android.R.id.message));
        assertEquals("CompanyMessage", event.getType());
        // The event names the commented type, and its id must appear in the comments stored on the
        // server.
        assertTrue(server.get("/comments").contains("\"id\":\"" + event.getId() + "\""));
    }

    @Test
    public void emptyCommentIsRefusedAndSignedOutCannotComment() {
        EditText box = message(M1).findViewById(R.id.comment_edit);
        // Signed out, the comment box is disabled and its hint asks the author to sign in.
        assertFalse(box.isEnabled());
        assertEquals("Sign in to comment", box.getHint().toString());
        signIn(ANN);
        ((EditText) message(M1).findViewById(R.id.comment_edit)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Once signed in, done on an empty box is refused with a toast.
        assertEquals("Please write a comment first", ShadowToast.getTextOfLatestToast());
    }
}
