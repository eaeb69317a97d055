/*
 * Reacts to a rewarded ad's outcome for one word. A full watch logs an event, raises the stored
 * "lookCount" by one and opens the word, and a partial watch shows a toast. Closing the ad acts on
 * the held dialog and logs another event.
 */
package app.dict.core.ui.activity.detail;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

import app.util.AdCallback;
import common.helper.CommonUtil;
import m.a.a.g_2;

/**
 * A watched ad earns one view, which opening the word spends at once; an ad not watched to the end
 * earns nothing.
 */
public class RewardAdCallback implements AdCallback {
    public final g_2 dialog;
    public final BFYBaseActivity activity;
    public final String word;

    public RewardAdCallback(g_2 dialog, BFYBaseActivity activity, String word) {
        this.dialog = dialog;
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onAdWatched(boolean watched) {
        if (watched) {
            CommonUtil.onEvent(activity, "008_1.0.0_ad6");
            // The count defaults to 0 when never stored, so the first reward stores 1; a stored 2
            // becomes 3.
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + 1);
            DetailActivity.openDetail(activity, word);
        } else {
            CommonUtil.showToast(activity, "未看完，不能获得奖励！");
        }
    }

    @Override
    public void dismissDialog() {
        // dialog may be null; the check skips it then.
        if (dialog != null && dialog.a()) {
            dialog.a.a();
        }
        // Logged on every ad close, whether the ad was watched or not.
        CommonUtil.onEvent(activity, "007_1.0.0_ad5");
    }
}
