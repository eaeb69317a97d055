package com.dallevia.fyj.e1k;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.base.BaseActivity;

/** Runs a test on the Robolectric phone, with the app's tap clock as a fresh process has it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Before
    public void resetTapClock() {
        ReflectionHelpers.setStaticField(BaseActivity.class, "lastClickTime", -1000L);
    }

    /** A tap a second after the one before, then whatever it posted. */
    public static void tap(View view) {
        idleFor(1000);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
