/*
 * Drives the lucky draw screen on the Robolectric phone. It checks the grid's five cells and prize
 * values, a tapped draw that selects a cell and toasts the prize, and the shares of many draws. It
 * also checks the odds and values read from the ad_config setting, the success dialog's two
 * buttons, and what the next main screen shows after a draw.
 */
package com.dallevia.fyj.e1k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LuckyDrawActivityTest extends AppTestCase {
    /**
     * Gives the first prize all the odds (100, the others 0) and the value 66, so every draw lands
     * on cell 1 and the toast names 66.
     */
    private static final String FIRST_ONLY = "{\"vip_probability\":0,\"first_prize\":66,\"first_prize_probability\":100,"
            + "\"second_prize\":40,\"second_prize_probability\":0,\"third_prize\":20,\"third_prize_probability\":0,"
            + "\"four_prize\":1,\"four_prize_probability\":0}";

    /**
     * The prize values are static fields that a config can change (66 and 77 in
     * configChangesTheOddsAndTheValues). Restoring 88, 50, 10 and 5 keeps the cells that later
     * tests expect true.
     */
    @After
    public void defaultPrizeValues() {
        LuckyDrawActivity.firstPrize = 88;
        LuckyDrawActivity.secondPrize = 50;
        LuckyDrawActivity.thirdPrize = 10;
        LuckyDrawActivity.fourPrize = 5;
    }

    /**
     * Reads the label of the grid child at that position; the children are TextViews in cell
     * order, with the VIP cell at 0.
     */
    private static String cell(LuckyDrawActivity activity, int position) {
        return ((TextView) activity.rv_draw.getChildAt(position)).getText().toString();
    }

    /**
     * tap already idles 1000 ms before tapping; the extra 3500 ms lets the draw run its course and
     * post its result.
     */
    private static void draw(LuckyDrawActivity activity) {
        tap(activity.findViewById(R.id.iv_start));
        idleFor(3500);
    }

    @Test
    public void gridShowsAndADefaultDrawGivesAPrizeOfItsBand() {
        LuckyDrawActivity activity = Robolectric.setupActivity(LuckyDrawActivity.class);
        String[] cells = {"会员", "一等奖\n88", "二等奖\n50", "三等奖\n10", "四等奖\n5"};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], cell(activity, i));
        }
        // The prize picked at setup carries the value of its cell, e.g. type 2 gives 50; the VIP
        // cell has no value and maps to -1.
        int[] values = {-1, 88, 50, 10, 5};
        assertEquals(values[activity.prizeType], activity.prizeIndex);

        draw(activity);
        assertEquals(activity.prizeType, activity.drawAdapter.selected);
        assertTrue(activity.rv_draw.getChildAt(activity.prizeType).isSelected());
        // The toast begins with the cell's label without its value line, e.g. "二等奖\n50" gives
        // "恭喜抽中二等奖".
        assertTrue(toast().startsWith("恭喜抽中" + cells[activity.prizeType].split("\n")[0]));

        int[] counts = new int[5];
        // Calls drawPrize directly 20000 times, without the animation. With a tolerance of 0.03,
        // type 3 must come up between 5400 and 6600 times.
        for (int i = 0; i < 20000; i++) {
            activity.drawPrize();
            counts[activity.prizeType]++;
        }
        assertEquals(0.0989, counts[2] / 20000.0, 0.02);
        assertEquals(0.30, counts[3] / 20000.0, 0.03);
        assertEquals(0.60, counts[4] / 20000.0, 0.03);
    }

    @Test
    public void configChangesTheOddsAndTheValues() {
        // Written before setup so that the new activity reads these odds and values when it is
        // created.
        BFYConfig.settings().edit().putString("ad_config", FIRST_ONLY).commit();
        LuckyDrawActivity activity = Robolectric.setupActivity(LuckyDrawActivity.class);
        assertEquals("一等奖\n66", cell(activity, 1));
        draw(activity);
        assertEquals("恭喜抽中一等奖 66", toast());

        // Each new activity reads the config again, so a second one shows the changed first prize.
        BFYConfig.settings().edit().putString("ad_config", "{\"first_prize\":77,\"second_prize\":\"\"}").commit();
        assertEquals("一等奖\n77", cell(Robolectric.setupActivity(LuckyDrawActivity.class), 1));
    }

    @Test
    public void aDrawEndsWithTheSuccessDialogWhoseContinueStaysAndCloseLeaves() {
        LuckyDrawActivity activity = Robolectric.setupActivity(LuckyDrawActivity.class);
        draw(activity);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // Continue closes the dialog but keeps the screen. Close on a second screen's dialog
        // finishes that screen, and so does the screen's own close button.
        tap(success.findViewById(R.id.tv_continue));
        assertFalse(success.isShowing());
        assertFalse(activity.isFinishing());

        LuckyDrawActivity second = Robolectric.setupActivity(LuckyDrawActivity.class);
        draw(second);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        assertTrue(second.isFinishing());
        tap(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterADrawTheNextStartTellsAFreeUserNothingOfVip() {
        // The first main screen starts the draw screen; the test builds that screen from the
        // intent and draws on it.
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        Intent drawScreen = shadowOf(first).getNextStartedActivity();
        draw(Robolectric.buildActivity(LuckyDrawActivity.class, drawScreen).setup().get());
        Robolectric.setupActivity(MainActivity.class);
        // A free user's next main screen must show no dialog holding the VIP opened text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.tv_vip_content));
        }
    }
}
