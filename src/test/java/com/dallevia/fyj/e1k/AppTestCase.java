package com.dallevia.fyj.e1k;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.base.BaseActivity;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;
import lib.support.core.common.TestBilling;
import server.ContentServer;

/** Runs a test on the Robolectric phone, with the app's tap clock and billing as a fresh process has them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static ContentServer server;

    @Before
    public void resetTapClock() {
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", -1000L);
    }

    @After
    public void unpaid() {
        TestBilling.setPaid(false);
    }

    @After
    public void stopContentServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The content server stand-in, on the port the app's setting names; stopped after the test. */
    public static void startContentServer() throws IOException {
        server = ContentServer.start(ContentServer.DEFAULT_PORT, Paths.get("stubs/server/data.json"));
    }

    /** Runs the main looper until the condition holds (what worker threads post lands there). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** A tap a second after the one before (openDetail's own wall-clock window too), then whatever it posted. */
    public static void tap(View view) {
        idleFor(1000);
        DetailActivity.lastClickTime = -100000L;
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
