/*
 * Checks BuyVipActivity: the price it shows, and what tapping buy does depending on whether
 * TestBilling reports the payment as made.
 */
package com.dallevia.fyj.e1k.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;

import lib.support.core.common.TestBilling;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BuyVipActivityTest extends AppTestCase {
    @Test
    public void showsThePriceAndAnUnpaidPurchaseChangesNothing() {
        BuyVipActivity activity = Robolectric.setupActivity(BuyVipActivity.class);
        assertEquals("¥29", ((TextView) activity.findViewById(R.id.tv_vip_price)).getText().toString());
        // TestBilling is never set to paid in this test, so the tap leaves is_pro false and the
        // activity open.
        tap(activity.findViewById(R.id.tv_buy));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidPurchaseMakesTheUserVipAndReturns943() {
        TestBilling.setPaid(true);
        BuyVipActivity activity = Robolectric.setupActivity(BuyVipActivity.class);
        tap(activity.findViewById(R.id.tv_buy));
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        // 943 is the result code for a paid purchase; CenterFragmentTest feeds the same code back
        // to close its dialog.
        assertEquals(943, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
