/*
 * Maps each tapped row of the Settings tab to one action: choosing an identity, rating in the app
 * store, sharing a text through the system chooser, opening the About page or the VIP purchase
 * page, listing more apps, or hiding the VIP banner. The fragment supplies the activity for every
 * action and the banner view to hide. A tap that BaseFragment judges too fast ends before any of
 * this runs.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.AppUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.about_we.AboutWeActivity;
import com.dallevia.fyj.e1k.activity.vip.BuyVipActivity;
import com.dallevia.fyj.e1k.fragment.home.SettingFragment;

import app.base.BaseFragment;

/**
 * Routes taps on the Settings tab. Fast repeated taps are dropped.
 */
public class SettingClickListener implements BaseFragment.OnFastClickListener {
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        // requireActivity throws when the fragment is not attached, so taps are only routed while
        // it is.
        Activity activity = fragment.requireActivity();
        switch (view.getId()) {
            case R.id.line_user:
                BFYMethod.chooseIdentity(activity);
                break;
            case R.id.line_good:
                BFYMethod.openAppStore(activity);
                break;
            case R.id.line_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text includes the app's name as AppUtils reports it.
                share.putExtra(Intent.EXTRA_TEXT, "推荐你用「" + AppUtils.getAppName() + "」，查字、查词、查成语都方便。");
                activity.startActivity(Intent.createChooser(share, "分享给好友"));
                break;
            case R.id.line_about:
                activity.startActivity(new Intent(activity, AboutWeActivity.class));
                break;
            case R.id.line_moreapp:
                BFYMethod.openMoreApp(activity);
                break;
            case R.id.cl_vip_main:
                Intent vip = new Intent(activity, BuyVipActivity.class);
                // The purchase page receives "setting" under the "source" extra.
                vip.putExtra("source", "setting");
                activity.startActivity(vip);
                break;
            case R.id.iv_banner_close:
                // Only the banner view is hidden here; nothing is stored, so this code does not
                // remember the choice.
                fragment.cl_vip_main.setVisibility(View.GONE);
                break;
        }
    }
}
