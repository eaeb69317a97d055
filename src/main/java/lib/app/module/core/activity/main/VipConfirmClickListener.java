package lib.app.module.core.activity.main;

import android.view.View;

import com.dallevia.fyj.e1k.activity.main.MainActivity;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "OK" on the "VIP opened" dialog: the VIP offers of the tabs go away.
 */
public class VipConfirmClickListener implements v.c_2 {
    public final MainActivity activity;

    public VipConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        activity.homeFragment.iv_pro.setVisibility(View.GONE);
        if (activity.settingFragment.cl_vip_main != null) {
            activity.settingFragment.cl_vip_main.setVisibility(View.GONE);
        }
    }
}
