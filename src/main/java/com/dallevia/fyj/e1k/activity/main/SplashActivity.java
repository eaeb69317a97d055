/*
 * Runs the launch sequence that ends on the main screen. initView fires a timestamp request and a
 * city lookup, and whichever finishes second calls showPrivacyNotice. That method shows the
 * privacy dialog when the stored app version differs from the current one, and otherwise goes
 * straight on. After agreement and any permission request, prepareAdStart records first-day data
 * and waits up to 8 s for App.oaidFinished, then showSplashAd waits up to 10 s for the ad SDK.
 * goToMain finally opens MainActivity, at most once. The boolean flags and the two timers carry
 * this state between callbacks, and onDestroy cancels the timers.
 */
package com.dallevia.fyj.e1k.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.app.App;

import common.helper.CommonUtil;
import app.poetry.adapter.DialogAnimator;
import app.base.BaseActivity;
import lib.app.module.core.util.AgreeClickListener;
import lib.app.module.core.util.NoticeListener;
import lib.app.module.core.util.RefuseClickListener;
import lib.app.module.core.util.SplashAdCallback;
import lib.app.module.core.util.TimeStampCallback;
import lib.app.module.core.util.TimeStampListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import m.a.a.g_2;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;

    public CountDownTimer splashAdTimer;

    public CountDownTimer initTimer;

    /**
     * Requested with code 1315 after the notice is agreed to, and only when isApplyInitPermission
     * is on.
     */
    public final String[] permissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE};
    /**
     * Set before the dialog is built, so a second call to showPrivacyNotice does nothing.
     */
    public boolean noticeShown;
    /**
     * requestDone marks the timestamp request as finished. pendingStart marks that the city lookup
     * finished first, so the timestamp callback must start the notice.
     */
    public boolean requestDone;
    public boolean pendingStart;
    /**
     * Set by the first goToMain; later calls from the ad callback, a timer or the delayed handler
     * return at once.
     */
    public boolean navigated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSwipeBackLayout().setEnableGesture(false);
        // Either callback may finish first. The one arriving second posts showPrivacyNotice to the
        // UI thread, so the notice starts only after both requests are back.
        TimeStampListener listener = ok -> {
                requestDone = true;
                if (pendingStart) {
                    runOnUiThread(this::showPrivacyNotice);
                }
        };
        BFYRequest.getTimeStamp(new TimeStampCallback(listener, BFYConfig.getOtherParamsForKey("update_version","").equals("")));
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "yingyongbao", (ok, city, priceData, registError) -> {
            if (requestDone) {
                runOnUiThread(this::showPrivacyNotice);
            } else {
                pendingStart = true;
            }
        });
    }
    public final void showPrivacyNotice() {
        // A null container means the views were unbound, so nothing is shown after teardown.
        if (container == null || noticeShown) return;
        noticeShown = true;
        // Only the exact string true enables the startup permission request.
        App.getInstance().isApplyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission",  "").equals("true");
        String appVersion = PreferenceUtil.getString("app_version", "");
        // The notice shows on the first run and again after each version change, because agreeing
        // stores the current version.
        if (TextUtils.isEmpty(appVersion) || !appVersion.equals(CommonUtil.getAppVersion())) {
            NoticeListener listener = new NoticeListener() {
                @Override
                public void onAgree() {
                    App.getInstance().initSdk();
                    PreferenceUtil.put("app_version", CommonUtil.getAppVersion());
                    // Without the startup permission, PhoneState is stored false and the ads start
                    // at once. With it, missing permissions are requested and the flow continues
                    // in onRequestPermissionsResult.
                    if (!App.getInstance().isApplyInitPermission) {
                        PreferenceUtil.put("PhoneState", false);
                        prepareAdStart();
                    } else {
                        if (!CommonUtil.hasPermissions(SplashActivity.this, permissions)) {
                            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1315);
                        } else {
                            PreferenceUtil.put("PhoneState", true);
                            prepareAdStart();
                        }
                    }
                }

                @Override
                public void onRefuse() {
                    // Refusing closes the splash screen without initializing the SDK.
                    finish();
                }
            };
            g_2 dialog = new g_2(SplashActivity.this);
            dialog.b(R.layout.dialog_notice);
            dialog.a(ContextCompat.getColor(SplashActivity.this, R.color.cl_90000));
            dialog.b(false);
            dialog.a(false);
            dialog.a(new DialogAnimator());
            dialog.a(R.id.tvKnow, new AgreeClickListener(listener));
            dialog.a(R.id.tvRefuse, new RefuseClickListener(SplashActivity.this, listener));
            dialog.a(layer -> CommonUtil.bindNoticeDialog(SplashActivity.this, layer));
            dialog.b();
        } else {
            App.getInstance().initSdk();
            prepareAdStart();
        }
    }

        public final void prepareAdStart() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // firstDay is written once, on the very first pass. newUser is then true on every
            // launch during that same calendar day and false from the next day on, by comparing
            // yyyy-MM-dd strings.
            if (PreferenceUtil.getBoolean("firstInto", true)) {
                PreferenceUtil.put("firstInto", false);
                PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            }
            PreferenceUtil.put("newUser", simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", "")));
            if (!App.getInstance().oaidFinished) {
                // Polls every 500 ms for up to 8000 ms. If oaidFinished turns true, the ad starts
                // and the timer is cancelled and cleared. If time runs out, oaid_ is stored as
                // error, the flag is forced true and the ad starts anyway.
                initTimer = new CountDownTimer(8000, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (App.getInstance().oaidFinished) {
                            if (initTimer != null) {
                                showSplashAd();
                                initTimer.cancel();
                            }
                            initTimer = null;
                        }
                    }

                    @Override
                    public void onFinish() {
                        CommonUtil.putString("oaid_", "error");
                        App.getInstance().oaidFinished = true;
                        showSplashAd();
                    }
                };
                initTimer.start();
            } else {
                showSplashAd();
            }
        }

        public final void showSplashAd() {
            BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
            BFYMethod.report(this, "");
            BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
            // When splash ads are off, the main screen opens after a 1000 ms delay instead.
            if (!CommonUtil.isShowSplashAd()) {
                new Handler().postDelayed(this::goToMain, 1000);
                return;
            }
            // Polls every 500 ms for up to 10 s until the ad SDK reports it is initialized. The
            // splash ad is then shown on the UI thread unless the activity is finishing, and the
            // timer is cancelled so onFinish cannot also navigate. If the SDK never becomes ready,
            // onFinish opens the main screen.
            splashAdTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
                        if (splashAdTimer != null) {
                            // skipAd is true when CommonUtil says to skip ads or the tense-city
                            // config flag is set.
                            boolean skipAd = CommonUtil.shouldSkipAd() || BFYConfig.getTenseCity();
                            runOnUiThread(() -> {
                                if (!isFinishing()) {
                                    BFYAdMethod.showSplashAd(SplashActivity.this, container, BFYConfig.getAdServer(),
                                        BFYConfig.getOtherParamsForKey("adJson", ""),
                                        skipAd, BFYConfig.getOtherParamsForKey("splashAd", "one"),
                                        new SplashAdCallback(() -> {
                                            goToMain();
                                        }));
                                }
                            });
                            splashAdTimer.cancel();
                        }
                        splashAdTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    goToMain();
                }
            };
            splashAdTimer.start();
        }

        /**
         * synchronized together with navigated makes the body run once, even if the ad callback
         * and a timer both call it.
         */
        public final synchronized void goToMain() {
            if (navigated) {
                return;
            }
            navigated = true;
            // The free lookCount is granted once, from findCount parsed as an int with 3 as the
            // default.
            if (!PreferenceUtil.getBoolean("isGiveFreeCount", false)) {
                PreferenceUtil.put("lookCount", Integer.parseInt(BFYConfig.getOtherParamsForKey("findCount", "3")));
                PreferenceUtil.put("isGiveFreeCount", true);
            }
            // If MainActivity is already on top, the splash neither starts another one nor
            // finishes itself.
            if (CommonUtil.getTopActivity() instanceof MainActivity) {
                return;
            }
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        protected void onDestroy() {
            // A timer left running would open the main screen from this closed splash.
            if (initTimer != null) initTimer.cancel();
            if (splashAdTimer != null) splashAdTimer.cancel();
            super.onDestroy();
        }

        @Override
        public void onBackPressed() {
            // 禁止返回键
        }

        @Override
        /**
         *  操作权限回调
         * @param requestCode  请求权限码
         * @param permissions  请求的权限数组
         * @param grantResults 权限允许状态数组
         */
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A null container means the views are already unbound, so the result is ignored.
            if (container == null) return;
            switch (requestCode) {
                // An interrupted request brings empty arrays; the start's own one goes on as refused.
                case 1315:
                    // READ_PHONE_STATE is checked directly rather than read from grantResults, so
                    // the order of the array does not matter. The ad start goes on whether or not
                    // it was granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        PreferenceUtil.put("PhoneState", true);
                    }
                    prepareAdStart();
                    break;
            }
        }
}
