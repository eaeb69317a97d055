package com.dallevia.fyj.e1k.app;

import android.app.Application;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;

import io.realm.Realm;

/**
 * The application: opens the store and the utilities at start, and the SDKs once the user has
 * agreed to the privacy notice.
 */
public class App extends Application {
    private static App instance;

    /** Whether the config offers a newer version than the installed one. */
    public static boolean hasNewVersion;

    public boolean isApplyInitPermission;

    public boolean oaidFinished;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Realm.init(this);
    }

    /**
     * Starts what may only run after the privacy notice is agreed to. No device-identifier SDK is
     * part of this app, so there is no OAID to wait for.
     */
    public void initSdk() {
        oaidFinished = true;
    }

    /** The red point shows while the config's privacy policy is newer than the one the user has read. */
    public static void updateRedPoint(View redPoint) {
        int currentPrivacyPolicy = Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
        int localPrivacyPolicy = PreferenceUtil.getInt("localPrivacyPolicy", 0);
        redPoint.setVisibility(localPrivacyPolicy < currentPrivacyPolicy ? View.VISIBLE : View.INVISIBLE);
    }
}
