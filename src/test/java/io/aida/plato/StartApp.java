package io.aida.plato;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.aida.plato.activities.home.HomeActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): HomeActivity against the stand-in server seeded from stubs/seed.json;
 * prints what the screen shows. Not part of the test run.
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        server.seed(new File("stubs/seed.json"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> false);
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
