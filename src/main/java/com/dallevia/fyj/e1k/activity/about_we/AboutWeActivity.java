/*
 * Shows the about page with the app name and version and sends the update, contact, terms, policy,
 * notice and back rows to one click listener. Five quick taps on the about area reveal the version
 * line. onResume refreshes the new-version icon and the red point each time the page comes back.
 * showPrivacyPolicy saves a newer policy number before it opens the policy page, so the red point
 * can refresh.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.main.code.AppConfig;
import app.base.BaseActivity;
import app.core.main.code.listener.about.AboutWeClickListener;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.app.App;

/**
 * 关于我们
 */
public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.tv_update) public TextView tv_update;
    @BindView(R.id.tv_app_name) public TextView tv_app_name;
    @BindView(R.id.tv_app_version) public TextView tv_app_version;
    @BindView(R.id.red_point_view) public View mRedPointView;
    @BindView(R.id.iv_new_update) public ImageView iv_new_update;

    /**
     * Counts the taps in the current quick series; a slow tap resets it to 1, and showing the
     * version resets it to 0.
     */
    public int clickCount = 0;
    /**
     * Time of the last tap in milliseconds; it starts at 0, so the first tap always begins a new
     * series.
     */
    public long lastClickTime;

    @Override
    public int getLayoutId() { return R.layout.activity_about_we; }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_app_name.setText(AppUtils.getAppName());
        tv_app_version.setText("Version " + BFYConfig.getAppVersion() + "/" + BFYMethod.getRelyVersion(AppConfig.relyVersion));
        // 快速连续点击 5 次以上时显示版本号
        findViewById(R.id.ll_about).setOnClickListener(v -> {
            long thisClickTime = System.currentTimeMillis();

            // Example: taps at 0, 300, 600, 900 and 1200 ms come less than 400 ms apart, so the
            // count reaches 5 on the fifth tap.
            long timeInterval = Math.abs(thisClickTime - lastClickTime);

            boolean isChange = false;

            if (timeInterval < 400) {
                clickCount++;
            } else {
                clickCount = 1;
            }

            // Back at 0, another five quick taps are needed for the next trigger; the version
            // stays visible once it is shown.
            if (clickCount >= 5) {
                clickCount = 0;
                isChange = true ;
            }
            lastClickTime = thisClickTime;
            if (isChange) {
                tv_app_version.setVisibility(View.VISIBLE);
            }

        });
        addClickListeners(new int[]{R.id.line_update, R.id.line_call_we, R.id.line_use_clause, R.id.line_policy, R.id.line_attention, R.id.img_set_back}, new AboutWeClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a version found while the page was away shows up on return.
        iv_new_update.setVisibility(App.hasNewVersion ? View.VISIBLE : View.INVISIBLE);
        App.updateRedPoint(mRedPointView);
    }

    public static void showPrivacyPolicy(AboutWeActivity activity) {
        // A config value that is not an integer makes parseInt throw; with the default "0", no
        // policy is newer than the stored 0.
        int currentPrivacyPolicy = Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
        int localPrivacyPolicy = PreferenceUtil.getInt("localPrivacyPolicy", 0);
        if (localPrivacyPolicy < currentPrivacyPolicy) {
            // The stored number only rises, and it is saved before updateRedPoint so that the
            // refresh sees the new value.
            PreferenceUtil.put("localPrivacyPolicy", currentPrivacyPolicy);
            App.updateRedPoint(activity.mRedPointView);
        }
        // The policy page opens whether or not the number changed.
        BFYMethod.openUrl(activity, UrlType.UrlTypePrivacy);
    }
}
