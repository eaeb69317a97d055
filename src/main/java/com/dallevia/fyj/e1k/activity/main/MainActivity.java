/*
 * Hosts the app's three bottom tabs and the first-run work around them. initView builds the three
 * fragments, shows the one at currentTab, and wires the radio buttons. Each click calls switchTab,
 * which hides the current fragment and shows or adds the chosen one, and then setTabStates, which
 * checks the matching button. The same setup starts the payment helper and may show a full-screen
 * video ad. It opens the lucky-draw screen on the first launch, and on the first open it copies
 * the bundled idiom list into realm. A broadcast receiver, registered in initView and unregistered
 * in onDestroy, works with onResume to keep the update icon and red point in step with
 * App.hasNewVersion.
 */
package com.dallevia.fyj.e1k.activity.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;
import com.dallevia.fyj.e1k.app.App;
import com.dallevia.fyj.e1k.fragment.home.HomeFragment;
import com.dallevia.fyj.e1k.fragment.home.LibTypeFragment;
import com.dallevia.fyj.e1k.fragment.home.SettingFragment;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import lib.support.core.common.PayHelper;
import lib.support.core.common.PayListener;
import common.helper.CommonUtil;
import lib.data.local.prefs.SpUtil;
import lib.app.module.core.activity.main.FullScreenAdCallback;
import lib.app.module.core.activity.main.VipConfirmClickListener;
import lib.app.module.core.activity.main.VipDialogListener;
import app.base.BaseActivity;
import lib.app.module.core.receiver.UpdateUiReceiver;
import app.idiom.IdiomListType;
import app.util.PermissionRequestListener;
import lib.ui.helper.ActivityHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import m.a.a.g_2;

public class MainActivity extends BaseActivity{

    @BindView(R.id.item_home)
    public RadioButton item_home;
    @BindView(R.id.item_poetry)
    public RadioButton item_poetry;
    @BindView(R.id.item_setting)
    public RadioButton item_setting;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.red_point_view_act)
    public View mRedPointView;

    public FragmentManager fragmentManager;
    /**
     * Indexed by tab: 0 home, 1 libTypeFragment, 2 settings. currentTab and the argument of
     * switchTab are indexes into it, so the add order in initFragmentSwitch must match the cases
     * in the click handler.
     */
    public ArrayList<Fragment> fragments;
    public HomeFragment homeFragment;
    public LibTypeFragment libTypeFragment;
    public SettingFragment settingFragment;

    /**
     * Time in ms of the last back press that only showed the exit toast; it is 0 until the first
     * press.
     */
    public long lastBackPressTime;

    /**
     * Index into fragments of the fragment now on screen; switchTab updates it after committing.
     */
    public int currentTab = 0;

    public IntentFilter updateFilter;
    public UpdateUiReceiver updateReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        setSwipeBackEnable(false);
        // Both config values are parsed as ints, so a non-numeric value throws
        // NumberFormatException here. Example: an update version of 12 against an app version of
        // 11 sets hasNewVersion true, which onResume reads.
        App.hasNewVersion = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        new ActivityHelper(this);
        initFragmentSwitch();

        // The receiver is given the red point view to update. It stays registered for the
        // activity's life and is removed in onDestroy, so any other registration would need its
        // own unregister.
        updateFilter = new IntentFilter("com.bfy.linming.UPDATE_UI");
        updateReceiver = new UpdateUiReceiver(mRedPointView);
        registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public void initAnylayerShow() {
    }

    private void initFragmentSwitch() {

        //初始化Fragments
        fragments = new ArrayList<>();
        // The null checks keep fragments that already exist, but the list is rebuilt on each call,
        // so the indexes stay 0, 1, 2.
        if(homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if(libTypeFragment == null) {
            libTypeFragment = new LibTypeFragment();
        }
        if(settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        fragments.add(homeFragment);
        fragments.add(libTypeFragment);
        fragments.add(settingFragment);
        fragmentManager = getSupportFragmentManager(); // 碎片管理者对象--替换
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only the first fragment is placed with replace. switchTab attaches each other tab the
        // first time it is chosen.
        ft.replace(R.id.main_content_view, fragments.get(currentTab));
        ft.commit();
        setTabStates(true, false, false);
        showPurchaseDialog();
        addClickListeners(new int[]{R.id.item_home, R.id.item_poetry, R.id.item_setting},
            view -> {
                // Clicking the tab already shown skips the transaction but still re-checks the
                // buttons, so the radio states match currentTab.
                switch (view.getId()) {
                    case R.id.item_home:
                        if(currentTab != 0) {
                            switchTab(0);
                        }
                        setTabStates(true, false, false);
                        break;
                    case R.id.item_poetry:
                        if(currentTab != 1) {
                            switchTab(1);
                        }
                        setTabStates(false, true, false);
                        break;
                    case R.id.item_setting:
                        if(currentTab != 2) {
                            switchTab(2);
                        }
                        setTabStates(false, false, true);
                        break;
                }
            });

        if (!CommonUtil.shouldSkipAd()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson",""), new FullScreenAdCallback(this));
        }

        // isShowLuckyDraw defaults to true, so the lucky-draw screen opens on the first launch
        // only, and the flag is cleared before the screen starts. The else branch runs on later
        // launches, and only for users who are not pro, outside review state and with ads enabled.
        if (SpUtil.getInstance().sp.getBoolean("isShowLuckyDraw", true)) {
            SpUtil.getInstance().putBoolean("isShowLuckyDraw", false);
            startActivity(new Intent(this, LuckyDrawActivity.class));
        } else if (!PreferenceUtil.getBoolean("is_pro", false) && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            // The dialog appears only when the stored value is -2. Writing -1 right after means it
            // shows once for each time -2 is stored.
            if (SpUtil.getInstance().getInt("isShowSignInSuccessAnyLayer", -1) == -2) {
                g_2 dialog = new g_2(this);
                dialog.b(R.layout.dialog_vip);
                dialog.a(ContextCompat.getColor(this, R.color.black_20));
                dialog.a(R.id.tv_yes, (layer, view) -> {
                    layer.a.a();
                });
                dialog.b();
                SpUtil.getInstance().putInt("isShowSignInSuccessAnyLayer", -1);
            }
        }

        // Runs once, because is_first_open is cleared first. homeIdiom.json is then read whole
        // from assets as UTF-8 and parsed by Gson into the list type from IdiomListType.
        if (PreferenceUtil.getBoolean("is_first_open", true)) {
            PreferenceUtil.put("is_first_open", false);
            StringBuilder idiomJson = new StringBuilder();
            List idioms = null;
            AssetManager assets = getAssets();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("homeIdiom.json"), "utf-8"));
                String line;
                // Lines are joined without separators, which keeps the JSON valid because newlines
                // there are only whitespace.
                while ((line = reader.readLine()) != null) {
                    idiomJson.append(line);
                }
                reader.close();
                Gson gson = new Gson();
                idioms = gson.fromJson(idiomJson.toString(), new IdiomListType().getType());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A read error leaves idioms null, and Gson also gives null for empty input, so both
            // skip the database step. An empty list opens and commits a transaction that inserts
            // nothing.
            if (idioms != null) {
                realm.beginTransaction();
                if (!idioms.isEmpty()) {
                    realm.insert(idioms);
                }
                realm.commitTransaction();
            }
        }
    }

    /**
     * Checks exactly the buttons passed as true; every caller passes one true value, matching the
     * tab it switches to.
     */
    public final void setTabStates(boolean isHomeChecked, boolean isPoetryChecked, boolean isSetting) {
        item_home.setChecked(isHomeChecked);
        item_poetry.setChecked(isPoetryChecked);
        item_setting.setChecked(isSetting);
    }

    /**
     * Hides the current fragment and then either shows the target, if it was added before, or adds
     * it to main_content_view; to must be 0 to 2. Example: from 0 to 2 the first time, home is
     * hidden and settings is added; a later move to 2 just shows settings. commitAllowingStateLoss
     * lets this run after state is saved, as when onActivityResult triggers it.
     */
    public void switchTab(int to) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment toFragment = fragments.get(to);

        if (toFragment.isAdded()) {
            ft.hide(fragments.get(currentTab)).show(toFragment);
        }else {

            ft.hide(fragments.get(currentTab))
                    .add(R.id.main_content_view, toFragment);
        }
        ft.commitAllowingStateLoss();
        currentTab = to;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 17 from a started activity returns the user to the home tab and checks its
        // button.
        if (resultCode == 17) {
            switchTab(0);
            setTabStates(true, false, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits only on a second press within 1000 ms. Example: a press at 5000 ms shows the
        // toast. A press at 5600 ms then exits, but one at 6200 ms shows the toast again and
        // restarts the window.
        if (!(System.currentTimeMillis() - lastBackPressTime < 1000)) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    /**
     * Sets up the payment helper for the VIP product, taking the price from the money config key
     * with 29 as the default. A successful payment shows the VIP dialog. Called from
     * initFragmentSwitch and again when permission request 99 is granted.
     */
    public final void showPurchaseDialog() {
        PayHelper.initPay(App.getInstance(), this, "YOUR_APP_ID", "YOUR_APP_SECRET",
                "pupil_chinese_vip",
                "小学生汉语字典VIP",
                BFYConfig.getOtherParamsForKey("money","29"),
                true, new PayListener() {
                    @Override
                    public void onPaySuccess() {
                        showVipDialog(MainActivity.this);
                    }
                });
    }

    /**
     *  操作权限回调
     * @param requestCode  请求权限码
     * @param permissions  请求的权限数组
     * @param grantResults 权限允许状态数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 99 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPurchaseDialog();
        }

        // Request 10001 forwards the result to PermissionRequestListener. An empty grantResults
        // counts as refused there but shows no settings tip.
        if (requestCode == 10001) {
            //相机权限
            PermissionRequestListener.onResult(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                String text = "请到设置-应用-权限管理中开启相机权限";
                CommonUtil.showPermissionTip(this, text);
                return;
            }
        }
    }

    /**
     * Stores is_pro as true before the dialog is built, so the flag is set whether or not the
     * dialog is later shown.
     */
    public static void showVipDialog(MainActivity activity) {
        PreferenceUtil.put("is_pro",true);
        g_2 dialog = new g_2(activity);
        dialog.b(R.layout.dialog_vip);
        dialog.b(false);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.color_000000_60));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new VipDialogListener(activity));
        dialog.b(R.id.tv_yes, new VipConfirmClickListener(activity));
        dialog.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending update shows the update icon and hides the red point. Otherwise the icon is
        // hidden and App.updateRedPoint sets the red point.
        if(App.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
            mRedPointView.setVisibility(View.INVISIBLE);
        }else {
            iv_new_update.setVisibility(View.INVISIBLE);
            App.updateRedPoint(mRedPointView);
        }
    }
}
