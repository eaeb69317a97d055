/*
 * Drives the settings tab. initView assigns one SettingClickListener, given this fragment, to
 * seven row and banner ids. Each onResume refreshes the red point through App.updateRedPoint,
 * shows the new-update icon from App.hasNewVersion, and hides the VIP block cl_vip_main when the
 * BFYMethod check is true or "is_pro" is set.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.app.App;

import app.base.BaseFragment;
import app.ui.home.SettingClickListener;

import java.util.Calendar;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.cl_vip_main)
    public ConstraintLayout cl_vip_main;
    @BindView(R.id.red_point_view)
    public View mRedPointView;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        addClickListener(new int[]{R.id.line_user, R.id.line_good, R.id.line_share, R.id.line_about, R.id.line_moreapp, R.id.cl_vip_main, R.id.iv_banner_close},
                new SettingClickListener(this));

        PreferenceUtil.getBoolean("isShowMoreApp", true);
    }

    public SettingFragment() {
        PreferenceUtil.getString("identity", "其他身份");
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置页面我的tab 小红点处理
        App.updateRedPoint(mRedPointView);

        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no new
        // version.
        iv_new_update.setVisibility(App.hasNewVersion ? View.VISIBLE : View.INVISIBLE);


        // When this check is true the VIP block is hidden and the "is_pro" check below is skipped.
        if (BFYMethod.isReviewState()) {
            cl_vip_main.setVisibility(View.GONE);
            return;
        }
        // No branch here sets cl_vip_main back to VISIBLE, so once hidden it stays hidden for this
        // view.
        if (PreferenceUtil.getBoolean("is_pro", false)) {
            cl_vip_main.setVisibility(View.GONE);
        }
    }


    public static void checkFragment(SettingFragment fragment) {
    }
}
