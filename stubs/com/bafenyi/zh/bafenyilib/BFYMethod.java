package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/**
 * Stand-in for the maker's SDK (not served). It answers from the local settings store of
 * BFYConfig. Review state is off and the ad state on, as in a released free app, and no setting
 * changes them.
 */
public final class BFYMethod {
    private BFYMethod() {
    }

    public interface TenseCityCallback {
        void onResult(boolean success, boolean tenseCity, String priceData, boolean registerError);
    }

    /** Fetches the city and price settings for the app; answers on the main thread. */
    public static void getTenseCity(String appId, String appSecret, String channel, TenseCityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(true, BFYConfig.getTenseCity(),
                BFYConfig.getOtherParamsForKey("money", ""), false));
    }

    public static void setPhoneState(boolean granted) {
        BFYConfig.settings().edit().putBoolean("phone_state", granted).apply();
    }

    /** Reports an app start; there is no report server here, so it goes to the log. */
    public static void report(Activity activity, String channel) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " " + channel);
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }
}
