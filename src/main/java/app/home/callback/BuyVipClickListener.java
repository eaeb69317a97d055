/*
 * Buy-VIP button of the no-listen-times dialog. After the fast-click guard, it records an event
 * and opens the VIP purchase screen for a result.
 */
package app.home.callback;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;

import app.base.BaseFragment;
import common.helper.CommonUtil;
import m.a.a.g_2;
import m.a.a.v.c_2;

public class BuyVipClickListener implements c_2 {
    public final CenterFragment fragment;
    public final BFYBaseActivity activity;

    public BuyVipClickListener(CenterFragment fragment, BFYBaseActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 loadingDialog, View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        CommonUtil.onEvent(activity, "020_1.0.0_function9");
        Intent intent = new Intent(fragment.getActivity(), BuyVipActivity.class);
        // The "source" extra is "listen" here, while HomeClickListener sends "home" to the same
        // screen.
        intent.putExtra("source", "listen");
        // Started through the fragment, so the result with request code 8464 comes back to
        // CenterFragment.
        fragment.startActivityForResult(intent, 8464);
    }
}
