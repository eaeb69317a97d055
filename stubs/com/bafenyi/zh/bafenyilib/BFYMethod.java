package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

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

    /** The SDK version the app says it relies on, as the About page shows it. */
    public static String getRelyVersion(String relyVersion) {
        return relyVersion;
    }

    /** Opens the privacy or terms page; its address is a setting ("privacy_url", "agreement_url"). */
    public static void openUrl(Activity activity, UrlType type) {
        String page = type == UrlType.UrlTypePrivacy ? "privacy" : "agreement";
        view(activity, BFYConfig.getOtherParamsForKey(page + "_url", "https://example.com/" + page + ".html"));
    }

    /** Opens the app's page in the store. */
    public static void openAppStore(Activity activity) {
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    /** Opens the page of the maker's other apps; its address is the setting "more_app_url". */
    public static void openMoreApp(Activity activity) {
        view(activity, BFYConfig.getOtherParamsForKey("more_app_url", "https://example.com/apps.html"));
    }

    /** Compares the offered version with the installed one; a newer one is updated from the store page. */
    public static void checkUpdate(Activity activity) {
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            Toast.makeText(activity, "发现新版本，请在应用商店更新", Toast.LENGTH_SHORT).show();
            openAppStore(activity);
        } else {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /** Lets the user say who they are; the choice is kept in the preference store under "identity". */
    public static void chooseIdentity(Activity activity) {
        String[] identities = {"学生", "家长", "老师", "其他身份"};
        new AlertDialog.Builder(activity).setTitle("选择身份")
                .setItems(identities, (dialog, which) -> PreferenceUtil.put("identity", identities[which]))
                .show();
    }

    private static void view(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
