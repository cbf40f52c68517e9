package io.aida.plato;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Runs each test against the stand-in server on the configured port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;
    protected final AppContext level = new AppContext("level1");

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(8765);
        // Another test run on this machine may hold the port for a moment.
        for (int tries = 0; ; tries++) {
            try {
                server.start();
                return;
            } catch (java.net.BindException e) {
                if (tries > 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The screens of a finished test stay started: take them off the app's bus.
        for (String name : new String[] {"subscriptionsByEventType", "typesBySubscriber"}) {
            java.lang.reflect.Field field = de.greenrobot.event.EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(de.greenrobot.event.EventBus.getDefault())).clear();
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the author in as the sign-in would leave it. */
    protected void signIn(String authorJson) {
        context().getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("author", authorJson).commit();
    }

    /** A new 4 x 4 PNG image file. */
    protected File png() throws Exception {
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    protected void waitFor(BooleanSupplier condition) {
        waitFor(condition, 5000);
    }

    /** Idles the main looper until the condition holds, for the given time at most. */
    protected void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
