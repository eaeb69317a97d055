/*
 * Exercises the home tab's lesson list inside FragmentHostActivity. It covers the edition and
 * grade the list opens on from saved preferences, the characters and words switch, and the popup
 * that picks grade, volume and edition. It also covers the free-listen counter with its VIP and
 * rewarded-ad dialog, and the network error view with its retry. The lessons helper flattens the
 * visible rows and their nested word lists into strings, so a whole screen is compared in one
 * assertion. The keys cate, grade and listenFreeCount are set before opening and read back after
 * taps.
 */
package com.dallevia.fyj.e1k.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.teach.ListenActivity;
import com.dallevia.fyj.e1k.activity.main.FragmentHostActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class CenterFragmentTest extends AppTestCase {
    private CenterFragment open() {
        // With no extras the host puts CenterFragment in fl_host_content; LearnFragmentTest adds
        // page=learn to reach the other tab.
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        return (CenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_host_content);
    }

    /** Each shown lesson as "name: word word …". */
    private static List<String> lessons(CenterFragment fragment) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = fragment.detail_list_view;
        // Only attached children are read, so rows or words outside the laid-out area are left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Builds, for example, "识字1 春夏秋冬: 春 冬 风 雪 花": the title, a colon, then each word after
            // a space.
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.title_text)).getText() + ":");
            RecyclerView words = row.findViewById(R.id.word_list_view);
            for (int j = 0; j < words.getChildCount(); j++) {
                text.append(' ').append(((TextView) words.getChildAt(j)).getText());
            }
            shown.add(text.toString());
        }
        return shown;
    }

    @Test
    public void opensOnTheSavedEditionAndGradeAndTheSwitchReloads() throws Exception {
        startContentServer();
        // Saved cate 2 and grade 1 come back as the title 部编版一年级下册, the same pair the popup test
        // saves when it picks that edition.
        PreferenceUtil.put("cate", 2);
        PreferenceUtil.put("grade", 1);
        CenterFragment fragment = open();
        waitUntil(() -> !lessons(fragment).isEmpty());
        assertEquals("部编版一年级下册", fragment.title_text.getText().toString());
        assertEquals("[识字1 春夏秋冬: 春 冬 风 雪 花]", lessons(fragment).toString());
        // The switch's parent gives the header colour. The switch must differ from it in both
        // states and must change between them.
        int header = ((ColorDrawable) ((View) fragment.switch_button.getParent()).getBackground()).getColor();
        int characters = ((ColorDrawable) fragment.switch_button.getBackground()).getColor();
        tap(fragment.switch_button);
        int words = ((ColorDrawable) fragment.switch_button.getBackground()).getColor();
        assertTrue(characters != header && words != header && characters != words);
        // Switching to words reloads the list; the wait ends once the two-character word 春风
        // appears.
        waitUntil(() -> lessons(fragment).toString().contains("春风"));
        assertEquals("[识字1 春夏秋冬: 春风 雪花]", lessons(fragment).toString());
    }

    @Test
    public void thePopupPicksGradeVolumeAndEditionAndOnCloseTheListFollows() throws Exception {
        startContentServer();
        PreferenceUtil.put("grade", 2);
        CenterFragment fragment = open();
        // With grade 2 saved, the load ends in the no-data view.
        waitUntil(() -> fragment.no_data_view.getVisibility() == View.VISIBLE);
        assertEquals("人教版二年级上册", fragment.title_text.getText().toString());

        tap(fragment.title_text);
        View popup = fragment.screenPopup.getContentView();
        assertTrue(fragment.screenPopup.isShowing());
        // The title's checked state tracks whether the popup is open.
        assertTrue(fragment.title_text.isChecked());
        // Picks row 0 of the grades, the second volume and the department edition. The pop_solid
        // tap then closes the popup and applies the choice.
        tap(((RecyclerView) popup.findViewById(R.id.rv_select_grade)).getChildAt(0));
        tap(popup.findViewById(R.id.tv_select_second_volume));
        tap(popup.findViewById(R.id.department_edition));
        tap(popup.findViewById(R.id.pop_solid));
        assertFalse(fragment.screenPopup.isShowing());
        assertFalse(fragment.title_text.isChecked());
        assertEquals("部编版一年级下册", fragment.title_text.getText().toString());
        assertEquals(2, PreferenceUtil.getInt("cate", 0));
        assertEquals(1, PreferenceUtil.getInt("grade", 0));
        waitUntil(() -> !lessons(fragment).isEmpty());
        assertEquals("[识字1 春夏秋冬: 春 冬 风 雪 花]", lessons(fragment).toString());
        assertEquals(View.GONE, fragment.no_data_view.getVisibility());

        // A second host activity reads the saved choice back. In its popup the selected grade,
        // volume and edition have white text, and the others do not.
        CenterFragment reopened = open();
        waitUntil(() -> !lessons(reopened).isEmpty());
        tap(reopened.title_text);
        View shown = reopened.screenPopup.getContentView();
        RecyclerView grades = shown.findViewById(R.id.rv_select_grade);
        assertEquals(Color.WHITE, ((TextView) grades.getChildAt(0)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) grades.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) shown.findViewById(R.id.tv_select_second_volume)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) shown.findViewById(R.id.tv_select_volume)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) shown.findViewById(R.id.department_edition)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) shown.findViewById(R.id.pep_edition)).getCurrentTextColor());
    }

    private static Intent next(CenterFragment fragment) {
        // Each call takes the next started intent, and returns null once all of them have been
        // taken.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void freeListensCountDownThenTheDialogOffersVipAndARewardedAd() throws Exception {
        startContentServer();
        CenterFragment fragment = open();
        waitUntil(() -> !lessons(fragment).isEmpty());
        // Three taps each open ListenActivity, and after each one the counter reads 2, 1 and then
        // 0.
        for (int left = 2; left >= 0; left--) {
            tap(fragment.detail_list_view.getChildAt(0));
            Intent listen = next(fragment);
            assertEquals(ListenActivity.class.getName(), listen.getComponent().getClassName());
            // The extras joined with | must be the lesson title, value 1111, cate pep, grade 11
            // and type word.
            assertEquals("识字1 一去二三里|1111|pep|11|word", String.join("|", listen.getStringExtra("title"),
                    listen.getStringExtra("value"), listen.getStringExtra("cate"), listen.getStringExtra("grade"),
                    listen.getStringExtra("type")));
            assertEquals(left, PreferenceUtil.getInt("listenFreeCount", -1));
        }

        // With no free listens left, the fourth tap starts nothing and shows the dialog.
        tap(fragment.detail_list_view.getChildAt(0));
        assertNull(next(fragment));
        Dialog noListens = ShadowDialog.getLatestDialog();
        tap(noListens.findViewById(R.id.ll_buy_vip));
        // Buying VIP starts BuyVipActivity for a result with source "listen", and the dialog stays
        // up until that result arrives.
        ShadowActivity.IntentForResult vip = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(BuyVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals("listen", vip.intent.getStringExtra("source"));
        assertTrue(noListens.isShowing());
        // Feeding back 943, the code of a paid purchase, closes the dialog once 1100 ms have
        // passed.
        shadowOf(fragment.requireActivity()).receiveResult(vip.intent, 943, null);
        idleFor(1100);
        assertFalse(noListens.isShowing());

        // The counter is still 0, so the dialog shows again. Watching the ad opens the lesson and
        // leaves the count at 0.
        tap(fragment.detail_list_view.getChildAt(0));
        noListens = ShadowDialog.getLatestDialog();
        tap(noListens.findViewById(R.id.ll_look_ad));
        idleFor(1100);
        assertEquals("1111", next(fragment).getStringExtra("value"));
        assertFalse(noListens.isShowing());
        assertEquals(0, PreferenceUtil.getInt("listenFreeCount", -1));
    }

    @Test
    public void withTheServerDownTheNetworkViewShowsAndItsRetryLoadsAgain() throws Exception {
        // No content server is started, so the first load fails.
        CenterFragment fragment = open();
        waitUntil(() -> fragment.netword_view.getVisibility() == View.VISIBLE);
        // 600 ms later the network view is still up and the latest dialog is not showing.
        idleFor(600);
        assertEquals(View.VISIBLE, fragment.netword_view.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        startContentServer();
        tap(fragment.netword_view.findViewById(R.id.netword_btn));
        waitUntil(() -> !lessons(fragment).isEmpty());
        assertEquals(View.GONE, fragment.netword_view.getVisibility());
        assertEquals("人教版一年级上册", fragment.title_text.getText().toString());

        // Stopping the server before the switch makes the words load fail the same way. The retry
        // then loads the words, among them 亭台.
        stopContentServer();
        tap(fragment.switch_button);
        waitUntil(() -> fragment.netword_view.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.netword_view.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        startContentServer();
        tap(fragment.netword_view.findViewById(R.id.netword_btn));
        waitUntil(() -> lessons(fragment).toString().contains("亭台"));
        assertEquals(View.GONE, fragment.netword_view.getVisibility());
    }
}
