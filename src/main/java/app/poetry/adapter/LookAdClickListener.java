/*
 * Dialog click handler that, unless a fast click is detected, logs an event and loads an ad with a
 * loading message. It hands AdRewardCallback the same dialog, activity and search bean, so a
 * completed ad can open that poem.
 */
package app.poetry.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.bean.poetry.SearchBean;

import app.ad.AdLoader;
import app.base.BaseActivity;
import common.helper.CommonUtil;
import m.a.a.g_2;
import m.a.a.v;

public final class LookAdClickListener implements v.c_2 {
    public final BFYBaseActivity activity;
    public final SearchBean bean;

    public LookAdClickListener(BFYBaseActivity activity, SearchBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(@NonNull g_2 dialog, @NonNull View view) {
        // The cast requires the activity to be a BaseActivity and throws otherwise, before the
        // fast-click check runs.
        BaseActivity baseActivity = (BaseActivity) activity;
        if (BaseActivity.isFastClick())
            return;
        CommonUtil.onEvent(activity, "006_1.0.0_ad4");
        AdLoader.loadAd(activity, "\u5e7f\u544a\u52a0\u8f7d\u4e2d...", false, new AdRewardCallback(dialog, activity, bean));
    }
}
