package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's SDK (not served): the remote configuration. The "other params" come
 * from a local settings store (SharedPreferences "bfy_config") that is empty at first, so every
 * call answers the caller's default until a setting is given; the versions come from the package.
 */
public final class BFYConfig {
    private BFYConfig() {
    }

    public static SharedPreferences settings() {
        return Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE);
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return settings().getString(key, defValue);
    }

    /** Whether the user is in a city where ads are held back. */
    public static boolean getTenseCity() {
        return settings().getBoolean("tense_city", false);
    }

    public static String getAdServer() {
        return settings().getString("ad_server", "");
    }

    /** The newest version code offered; the installed one unless a setting says otherwise. */
    public static String getUpdateVersion() {
        return settings().getString("update_version_code", getAppVersionCode());
    }

    public static String getAppVersionCode() {
        return String.valueOf(packageInfo().versionCode);
    }

    public static String getAppVersion() {
        return packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        Context app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
