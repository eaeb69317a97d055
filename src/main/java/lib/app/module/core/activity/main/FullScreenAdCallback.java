/*
 * Logs a full_screen_ad_close usage event when the ad library reports that the main screen's
 * full-screen ad has closed.
 */
package lib.app.module.core.activity.main;

import com.bfy.adlibrary.BFYAdMethod;
import com.dallevia.fyj.e1k.activity.main.MainActivity;

import common.helper.CommonUtil;

/**
 * The full-screen ad on the main screen has closed.
 */
public class FullScreenAdCallback implements BFYAdMethod.FullScreenAdListener {
    /**
     * Used only as the context handed to CommonUtil.onEvent, which writes the event to the log.
     */
    public final MainActivity activity;

    public FullScreenAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullScreenAdClose() {
        CommonUtil.onEvent(activity, "full_screen_ad_close");
    }
}
