/*
 * Handles the "watch an ad" button of the no-views-left dialog: it drops fast repeated taps, logs
 * an event and passes the activity, word and dialog to DetailActivity.showAd.
 */
package app.dict.core.ui.activity.detail;

import android.view.View;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.activity.detail.DetailActivity;

import app.base.BaseActivity;
import common.helper.CommonUtil;
import m.a.a.g_2;
import m.a.a.v;

/**
 * "Watch an ad" in the no-views-left dialog: plays a rewarded ad that opens the word.
 */
public class LookAdClickListener implements v.c_2 {
    public final BFYBaseActivity activity;
    public final String word;

    public LookAdClickListener(BFYBaseActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onClick(g_2 dialog, View view) {
        // Without this guard, a double tap could start two ads.
        if (BaseActivity.isFastClick()) {
            return;
        }
        CommonUtil.onEvent(activity, "006_1.0.0_ad4");
        // The dialog is handed on with the word, so the ad flow can later act on it.
        DetailActivity.showAd(activity, word, dialog);
    }
}
