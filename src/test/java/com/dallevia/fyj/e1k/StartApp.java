package com.dallevia.fyj.e1k;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevia.fyj.e1k.activity.main.MainActivity;
import com.dallevia.fyj.e1k.activity.main.SplashActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command of the README, not a test (the default test run leaves it out): starts the
 * content server stand-in and runs the app on the Robolectric phone from its launcher, agrees to
 * the notice, and shows each tab of the main screen, printing each screen's class and visible
 * texts and saving a PNG of each tab under target/.
 */
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        startContentServer();
        // The phone's media player takes every sound address as a half-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleFor(100);
        show(splash, ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        idleFor(1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil(() -> main.homeFragment.idiomData != null);
        View[] tabs = {main.item_home, main.item_poetry, main.item_setting};
        String[] names = {"home", "poetry", "setting"};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            idleFor(1500);
            View screen = main.getWindow().getDecorView();
            show(main, screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream("target/screen-" + names[i] + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("  saved target/screen-" + names[i] + ".png");
        }
    }

    private static void show(Activity activity, View root) {
        System.out.println(activity.getClass().getName() + ":");
        texts(root);
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
