package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt). No ad is shown: a splash ad and a
 * full-screen ad hand on at once, and a rewarded ad reports that it was watched to the end, so the
 * app's reward path runs. Every answer comes on the main thread.
 */
public final class BFYAdMethod {
    private static boolean initialised;

    private BFYAdMethod() {
    }

    public interface SplashAdListener {
        void onSplashAdEnd();
    }

    public interface FullScreenAdListener {
        void onFullScreenAdClose();
    }

    public interface RewardAdListener {
        void onRewardResult(boolean watchedToEnd);

        void onRewardAdClose();
    }

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean personal) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showSplashAd(Activity activity, FrameLayout container, String adServer, String adJson,
                                    boolean skip, String mode, SplashAdListener listener) {
        post(listener::onSplashAdEnd);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenAdListener listener) {
        post(listener::onFullScreenAdClose);
    }

    public static void showRewardVideoAd(Activity activity, String adServer, String adJson, RewardAdListener listener) {
        post(() -> {
            listener.onRewardResult(true);
            listener.onRewardAdClose();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
