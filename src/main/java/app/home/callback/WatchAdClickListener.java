/*
 * After the fast-click guard, records an event and passes the fragment, activity, tapped position
 * and dialog to CenterFragment.loadAd.
 */
package app.home.callback;

import android.view.View;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;

import app.base.BaseFragment;
import common.helper.CommonUtil;
import m.a.a.g_2;
import m.a.a.v.c_2;

/**
 * Watch-ad button of the no-listen-times dialog. position is the tapped item index, passed with
 * the dialog to CenterFragment.loadAd.
 */
public class WatchAdClickListener implements c_2 {
    public final CenterFragment fragment;
    public final BFYBaseActivity activity;
    public final int position;

    public WatchAdClickListener(CenterFragment fragment, BFYBaseActivity activity, int position) {
        this.fragment = fragment;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(g_2 dialog, View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        CommonUtil.onEvent(activity, "023_1.0.0_ad7");
        // The dialog handed to onClick is forwarded, so loadAd receives the dialog whose button
        // was tapped.
        CenterFragment.loadAd(fragment, activity, position, dialog);
    }
}
