/*
 * Shows a loading dialog with the given hint, asks the ad library for a rewarded video and reports
 * back to the AdCallback. The reward result closes the hint and passes on whether the ad was
 * watched to the end. Closing the ad is passed on as the callback's dismissDialog.
 */
package app.ad;

import android.app.AlertDialog;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;

import app.util.AdCallback;

/**
 * Plays a rewarded ad, with the hint shown while it loads, and reports to the callback.
 */
public final class AdLoader {
    private AdLoader() {
    }

    /**
     * cancelable decides whether the hint dialog can be dismissed by the user while the ad loads.
     */
    public static void loadAd(BFYBaseActivity activity, String hint, boolean cancelable, AdCallback callback) {
        AlertDialog loading = new AlertDialog.Builder(activity).setMessage(hint).setCancelable(cancelable).show();
        // The ad server and the "adJson" parameter come from the app config, with an empty string
        // when that key is absent.
        BFYAdMethod.showRewardVideoAd(activity, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""),
                new BFYAdMethod.RewardAdListener() {
                    @Override
                    public void onRewardResult(boolean watchedToEnd) {
                        // The hint is dismissed before the callback runs, so anything the callback
                        // opens is not covered by it.
                        loading.dismiss();
                        callback.onAdWatched(watchedToEnd);
                    }

                    @Override
                    public void onRewardAdClose() {
                        callback.dismissDialog();
                    }
                });
    }
}
