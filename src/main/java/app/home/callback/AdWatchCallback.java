/*
 * Receives the outcome of a rewarded ad offered from the no-listen-times flow. A fully watched ad
 * records an event and starts listening to the item at position. Otherwise a toast says no reward
 * is given.
 */
package app.home.callback;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;

import app.util.AdCallback;
import common.helper.CommonUtil;
import m.a.a.g_2;

public class AdWatchCallback implements AdCallback {

    public final CenterFragment fragment;
    public final g_2 dialog;
    public final BFYBaseActivity activity;
    public final int position;

    public AdWatchCallback(CenterFragment fragment, g_2 dialog, BFYBaseActivity activity, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdWatched(boolean watched) {
        if (watched) {
            CommonUtil.onEvent(activity, "025_1.0.0_ad9");
            // position is the list index given at construction.
            CenterFragment.startListen(fragment, position);
        } else {
            CommonUtil.showToast(activity, "未看完，不能获得奖励！");
        }
    }

    @Override
    public void dismissDialog() {
        // The dialog is only touched when present, and the event below is recorded either way.
        if (dialog != null) {
            if (dialog.a()) {
                dialog.a.a();
            }
        }
        CommonUtil.onEvent(activity, "024_1.0.0_ad8");
    }
}
