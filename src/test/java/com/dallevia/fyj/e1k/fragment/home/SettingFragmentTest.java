package com.dallevia.fyj.e1k.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.about_we.AboutWeActivity;
import com.dallevia.fyj.e1k.activity.main.MainActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;

import lib.support.core.common.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingFragmentTest extends AppTestCase {
    private ActivityController<MainActivity> host;
    private SettingFragment fragment;

    /** The main screen on its Settings tab, as a tap on that tab shows it. */
    @Before
    public void openTheTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(host.get()).getNextStartedActivity(); // the first start's lucky draw
        tap(host.get().item_setting);
        fragment = host.get().settingFragment;
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * Each call takes the next started intent off the shadow, or null when none is left, so the
     * starts must be read in the order they happened.
     */
    private Intent started() {
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void vipCardShowsForAFreeUserAndHidesOnceAPaidPurchaseMadeThemVip() {
        assertEquals(View.VISIBLE, fragment.cl_vip_main.getVisibility());
        tap(fragment.cl_vip_main);
        Intent offer = started();
        assertEquals(BuyVipActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("setting", offer.getStringExtra("source"));

        // This must come before the buy tap, because PayHelper reads paid when the purchase starts
        // and otherwise never calls the listener.
        TestBilling.setPaid(true);
        // The offer screen is built from the very intent the card fired, so its "source" extra
        // reaches BuyVipActivity.
        BuyVipActivity buy = Robolectric.buildActivity(BuyVipActivity.class, offer).setup().get();
        tap(buy.findViewById(R.id.tv_buy));
        host.pause().resume();
        assertEquals(View.GONE, fragment.cl_vip_main.getVisibility());
    }

    @Test
    public void eachRowDoesItsJobAndAFastSecondTapIsDropped() {
        tap(view(R.id.line_about));
        assertEquals(AboutWeActivity.class.getName(), started().getComponent().getClassName());
        // A raw click right after a tap must start nothing; this is the dropped fast second tap
        // named by the test.
        view(R.id.line_good).performClick();
        assertNull(started());

        tap(view(R.id.line_share));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("小学生汉语字典"));

        // The user is still unpaid here, so hiding the card comes from the close button alone.
        tap(view(R.id.iv_banner_close));
        assertEquals(View.GONE, fragment.cl_vip_main.getVisibility());
    }
}
