/*
 * Drives the about screen under Robolectric. It checks the title, the app name and the version
 * text, and that a fifth quick tap reveals the hidden version. It also checks the pages and web
 * addresses its rows start, the back button, and how a stored privacy-policy number controls the
 * red point.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutWeActivityTest extends AppTestCase {
    /**
     * Taps the view with this id and returns the next intent the activity started, or null. Each
     * call consumes that intent from the shadow's queue, so the asserts read their intents in tap
     * order.
     */
    private Intent tapAndGetStarted(AboutWeActivity activity, int id) {
        tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheNameAndFiveQuickTapsRevealTheVersion() {
        AboutWeActivity activity = Robolectric.setupActivity(AboutWeActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_set_title)).getText().toString());
        assertEquals("小学生汉语字典", activity.tv_app_name.getText().toString());
        assertEquals("Version 1.0.0/1.0.0", activity.tv_app_version.getText().toString());
        View about = activity.findViewById(R.id.ll_about);
        // Gives the screen one second of looper time before tapping. Four taps 100 ms apart still
        // leave the version gone, and only the fifth tap shows it.
        idleFor(1000);
        for (int i = 0; i < 4; i++) {
            about.performClick();
            idleFor(100);
        }
        assertEquals(View.GONE, activity.tv_app_version.getVisibility());
        about.performClick();
        assertEquals(View.VISIBLE, activity.tv_app_version.getVisibility());
    }

    @Test
    public void contactNoticeAndTermsOpenAndBackCloses() {
        AboutWeActivity activity = Robolectric.setupActivity(AboutWeActivity.class);
        assertEquals(CallWeActivity.class.getName(), tapAndGetStarted(activity, R.id.line_call_we).getComponent().getClassName());
        assertEquals(AttentionActivity.class.getName(), tapAndGetStarted(activity, R.id.line_attention).getComponent().getClassName());
        assertEquals("https://example.com/agreement.html", tapAndGetStarted(activity, R.id.line_use_clause).getDataString());
        tap(activity.findViewById(R.id.img_set_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPageRaisesTheStoredPolicyNumberAndTheRedPointFollows() {
        // Stores a policy number of 2 before the screen is created, so the red point is visible
        // from the start. Opening the privacy page must copy 2 into localPrivacyPolicy and make
        // the point invisible.
        BFYConfig.settings().edit().putString("PrivacyPolicy", "2").commit();
        AboutWeActivity activity = Robolectric.setupActivity(AboutWeActivity.class);
        assertEquals(View.VISIBLE, activity.mRedPointView.getVisibility());

        assertEquals("https://example.com/privacy.html", tapAndGetStarted(activity, R.id.line_policy).getDataString());
        assertEquals(2, PreferenceUtil.getInt("localPrivacyPolicy", 0));
        assertEquals(View.INVISIBLE, activity.mRedPointView.getVisibility());
    }
}
