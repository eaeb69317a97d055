/*
 * Covers the splash and main screens under Robolectric, starting the content server before each
 * test and giving every media source half a second. The splash tests follow the first-start
 * notice: agreeing leads to the main screen, through a permission request when the config asks for
 * one, and refusing closes the app. The main-screen tests cover tab switching, double back, the
 * home idiom, the home entries, the camera permission, recovery after a server failure, poetry
 * categories, and hiding the VIP entries after payment.
 */
package com.dallevia.fyj.e1k.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.AppTestCase;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;
import com.dallevia.fyj.e1k.activity.detail.idiom.IdiomDetailActivity;
import com.dallevia.fyj.e1k.activity.like.MyLikeActivity;
import com.dallevia.fyj.e1k.activity.poetry.AuthorAllPoetryActivity;
import com.dallevia.fyj.e1k.activity.poetry.MoreShowActivity;
import com.dallevia.fyj.e1k.activity.search.LookupActivity;
import com.dallevia.fyj.e1k.activity.search.SearchActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.bean.idiom.HomeIdiomBean;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;
import com.dallevia.fyj.e1k.fragment.home.HomeFragment;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import app.poetry.adapter.CategoryAdapter;

import io.realm.Realm;
import lib.support.core.common.TestBilling;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartAndMainTest extends AppTestCase {
    @Before
    public void serverAndSounds() throws Exception {
        startContentServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static SplashActivity splash() {
        // Gives the splash 100 ms of looper time after setup, before the caller reads its dialog
        // or the intent it started.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleFor(100);
        return splash;
    }

    /** The main screen with its home idiom loaded. */
    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits for idiomData to be filled, so the home fields can be read.
        waitUntil(() -> main.homeFragment.idiomData != null);
        return main;
    }

    private static String started(Activity activity) {
        // Consumes the next started intent and returns its target class name. It throws if nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheNoticeAndAgreeLeadsToTheHomeTab() throws Exception {
        SplashActivity splash = splash();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString().contains("《隐私政策》"));
        tap(notice.findViewById(R.id.tvKnow));
        // After agreeing and one second of looper time, the splash must be finishing and must have
        // started a main-screen intent that resolves.
        idleFor(1000);
        assertTrue(splash.isFinishing());
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertNotNull(splash.getPackageManager().resolveActivity(toMain, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // A first main screen leaves three free views and five stored home idioms, and it starts
        // the lucky draw. A second main screen starts nothing.
        assertEquals(3, PreferenceUtil.getInt("lookCount", 0));
        assertTrue(main.item_home.isChecked());
        assertEquals(5, Realm.getDefaultInstance().where(HomeIdiomBean.class).findAll().size());
        assertEquals(LuckyDrawActivity.class.getName(), started(main));
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity());

        // A second splash adds no dialog to the shown list and goes straight to the main screen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = splash();
        idleFor(1000);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), started(second));
    }

    @Test
    public void whenTheConfigAsksForThemThePermissionsComeBeforeTheMainScreen() {
        // With this flag set, agreeing requests permissions with code 1315 and the main screen
        // does not start. Only a permission result, here every entry -1 (denied), lets it go on.
        BFYConfig.settings().edit().putString("isApplyInitPermission", "true").commit();
        SplashActivity splash = splash();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        idleFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onRequestPermissionsResult(1315, splash.permissions, new int[]{-1, -1, -1});
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void refusingTheNoticeClosesTheApp() {
        SplashActivity splash = splash();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchAndOnlyADoubleBackLeaves() throws Exception {
        MainActivity main = main();
        tap(main.item_poetry);
        assertTrue(main.item_poetry.isChecked() && main.libTypeFragment.isVisible() && main.homeFragment.isHidden());
        tap(main.item_setting);
        assertTrue(main.item_setting.isChecked() && main.settingFragment.isVisible() && main.libTypeFragment.isHidden());
        tap(main.item_home);
        assertTrue(main.item_home.isChecked() && main.homeFragment.isVisible());
        BFYConfig.settings().edit().putString("PrivacyPolicy", "1").commit();
        // A new stored policy number plus the UI-update broadcast must show the red point on the
        // open screen.
        main.sendBroadcast(new Intent("com.bfy.linming.UPDATE_UI"));
        idleFor(10);
        assertEquals(View.VISIBLE, main.mRedPointView.getVisibility());
        // The first back press only shows a toast, and the second one finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsAStoredIdiomWithItsPinyinPlaysItAndChangesIt() throws Exception {
        HomeFragment home = main().homeFragment;
        String idiom = home.idiomData.getTitle();
        RecyclerView cells = home.recyclerView;
        // There is one cell per character of the idiom. The first cell shows the first character
        // and the first space-separated piece of the pinyin after its first character.
        assertEquals(4, cells.getAdapter().getItemCount());
        View first = cells.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(idiom.substring(0, 1), text(first, R.id.tv_home_word));
        assertEquals(home.idiomData.getPinyin().substring(1).split(" ")[0], text(first, R.id.tv_home_pinyin));
        assertEquals(home.idiomData.getStory(), home.tvIdiomDesc.getText().toString());
        assertTrue(home.playReady);
        tap(home.requireView().findViewById(R.id.ll_voice));
        assertTrue(home.mediaPlayer.isPlaying());

        // 换一个 draws from the five stored idioms, so it may draw the same one again.
        for (int i = 0; i < 20 && idiom.equals(home.idiomData.getTitle()); i++) {
            // Clearing idiomData first makes the wait end only after the change has produced an
            // idiom. The loop gives up after 20 draws.
            home.idiomData = null;
            tap(home.requireView().findViewById(R.id.ll_change_idiom));
            waitUntil(() -> home.idiomData != null);
        }
        assertNotEquals(idiom, home.idiomData.getTitle());
        assertEquals(home.idiomData.getStory(), home.tvIdiomDesc.getText().toString());
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        MainActivity main = main();
        View home = main.homeFragment.requireView();
        tap(home.findViewById(R.id.cl_card));
        // The card must open the idiom page with the current idiom as its extra.
        assertEquals(main.homeFragment.currentIdiom, shadowOf(main).getNextStartedActivity().getStringExtra("idiom"));
        // Each entry is a view id plus either the screen it opens or, for the three lookup
        // entries, the type extra that LookupActivity must receive (1, 2 or 3).
        Object[][] entries = {{R.id.cl_search_internal, SearchActivity.class}, {R.id.iv_collected, MyLikeActivity.class},
                {R.id.iv_pro, BuyVipActivity.class}, {R.id.item_pinyin, 1}, {R.id.item_bushou, 2}, {R.id.item_bihua, 3}};
        for (Object[] entry : entries) {
            tap(home.findViewById((Integer) entry[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (entry[1] instanceof Integer) {
                assertEquals(LookupActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(entry[1], intent.getIntExtra("type", 0));
            } else {
                assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            }
        }
    }

    @Test
    public void theCameraWaitsForThePermissionAndADenialIsRemembered() throws Exception {
        MainActivity main = main();
        View photo = main.homeFragment.requireView().findViewById(R.id.item_photo);
        tap(photo);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_permission_tip)).getText().toString().startsWith("相机权限"));
        // Allowing in the tip dialog must request the camera with code 10001. A granted result
        // then starts the camera screen.
        tap(tip.findViewById(R.id.tvAllow));
        assertEquals(10001, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraActivity.class.getName(), started(main));

        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(photo);
        // Denying in the tip stores camera_HomeFragment as true. After that, a tap shows no new
        // dialog, only a toast pointing to the settings.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDeny));
        assertTrue(PreferenceUtil.getBoolean("camera_HomeFragment", false));
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(photo);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("请到设置-应用-权限管理中开启相机权限", toast());
    }

    @Test
    public void withTheServerDownTheErrorDialogShowsRetryLoadsAndThePoetryTabStopsLoading() throws Exception {
        // Starting with the server down ends in the error dialog. Tapping its refresh once the
        // server is back must load the home idiom.
        stopContentServer();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_err_web_refresh) != null);
        startContentServer();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_err_web_refresh));
        waitUntil(() -> main.homeFragment.idiomData != null);
        assertNotNull(main.homeFragment.idiomData);

        stopContentServer();
        tap(main.item_poetry);
        // With the server stopped again, the poetry tab's loading dialog a() must turn false.
        waitUntil(() -> !main.libTypeFragment.loadingDialog.a());
        assertFalse(main.libTypeFragment.loadingDialog.a());
    }

    @Test
    public void poetryTabListsCategoriesWhoseAuthorsAndMoreOpen() throws Exception {
        MainActivity main = main();
        tap(main.item_poetry);
        RecyclerView categories = main.libTypeFragment.rvLibType;
        waitUntil(() -> categories.getAdapter() != null);
        idleFor(100);
        View first = categories.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("唐代诗人", text(first, R.id.cate_name));
        // Each category row holds a list of its authors. Tapping the first author must open all of
        // that author's poems, and the more bar must open the full list.
        RecyclerView authors = first.findViewById(R.id.rv_show_less);
        tap(authors.findViewHolderForAdapterPosition(0).itemView);
        Intent poems = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthorAllPoetryActivity.class.getName(), poems.getComponent().getClassName());
        assertEquals("李白", poems.getStringExtra("authorName"));
        tap(first.findViewById(R.id.ll_more));
        assertEquals(MoreShowActivity.class.getName(), started(main));

        CategoryAdapter adapter = (CategoryAdapter) categories.getAdapter();
        // Binds a category parsed with an empty child array into row 0's holder. That row's author
        // list must then be left without an adapter.
        adapter.categories.add(new Gson().fromJson("{\"name\":\"无名\",\"child\":[]}", LibAuthorBean.class));
        adapter.onBindViewHolder(categories.findViewHolderForAdapterPosition(0), adapter.categories.size() - 1);
        assertNull(authors.getAdapter());
    }

    @Test
    public void aPaidPurchaseShowsTheVipDialogAndHidesTheVipEntries() throws Exception {
        MainActivity free = main();
        // Before payment, the VIP entry is visible and is_pro is false. A main screen built after
        // setPaid must store is_pro and show the VIP dialog, and its confirm must hide the VIP
        // entries on the home and settings tabs.
        assertEquals(View.VISIBLE, free.homeFragment.iv_pro.getVisibility());
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));

        TestBilling.setPaid(true);
        MainActivity main = main();
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) vip.findViewById(R.id.tv_vip_content)).getText().toString().contains("VIP"));
        tap(vip.findViewById(R.id.tv_yes));
        assertEquals(View.GONE, main.homeFragment.iv_pro.getVisibility());
        tap(main.item_setting);
        assertEquals(View.GONE, main.settingFragment.cl_vip_main.getVisibility());
    }
}
