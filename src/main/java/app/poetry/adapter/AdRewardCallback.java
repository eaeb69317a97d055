/*
 * Handles the outcome of a rewarded ad started from a search result. When the ad was fully
 * watched, it logs an event, updates the stored lookCount counter and opens the poetry detail
 * screen for the bean's id. Otherwise it shows a toast. dismissDialog runs the dialog
 * check-and-call and then logs its own event.
 */
package app.poetry.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.activity.detail.poetry.PoetryDetailActivity;
import com.dallevia.fyj.e1k.bean.poetry.SearchBean;

import app.util.AdCallback;
import common.helper.CommonUtil;
import m.a.a.g_2;

// 广告回调
public final class AdRewardCallback implements AdCallback {
    public final g_2 dialog;
    public final BFYBaseActivity activity;
    public final SearchBean bean;

    public AdRewardCallback(g_2 dialog, BFYBaseActivity activity, SearchBean bean) {
        this.dialog = dialog;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onAdWatched(boolean isReward) {
        // A false isReward means the ad was not watched to the end, so no detail screen opens and
        // only the toast is shown.
        if (isReward) {
            CommonUtil.onEvent(activity, "008_1.0.0_ad6");
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + 1);
            Intent intent = new Intent(activity, PoetryDetailActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen receives the bean id as a string extra under the key "id", the
            // same key every other opener of PoetryDetailActivity here uses.
            bundle.putString("id", String.valueOf(bean.getId()));
            intent.putExtras(bundle);
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
            activity.startActivity(intent);
        } else {
            CommonUtil.showToast(activity, "\u672a\u770b\u5b8c\uff0c\u4e0d\u80fd\u83b7\u5f97\u5956\u52b1\uff01");
        }
    }

    @Override
    public void dismissDialog() {
        // The dialog call runs only when a dialog was supplied and its a() check returns true; the
        // event below is logged in every case.
        if (dialog != null && dialog.a())
            dialog.a.a();
        CommonUtil.onEvent(activity, "007_1.0.0_ad5");
    }
}
