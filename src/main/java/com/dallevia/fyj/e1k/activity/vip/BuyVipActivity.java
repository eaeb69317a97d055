/*
 * Shows the VIP price and starts a payment for it; on success it records the user as VIP in
 * preferences, sets result code 943 and closes.
 */
package com.dallevia.fyj.e1k.activity.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.app.App;

import app.base.BaseActivity;
import common.helper.CommonUtil;
import lib.support.core.common.PayHelper;

/**
 * The VIP offer. A paid purchase makes the user VIP and returns 943 to the screen that opened it.
 */
public class BuyVipActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same price string is shown and passed to the payment, so the two always match; with
        // no "money" parameter it is "29".
        String price = BFYConfig.getOtherParamsForKey("money", "29");
        ((TextView) findViewById(R.id.tv_vip_price)).setText("¥" + price);
        // Without a "source" extra the event name becomes "buy_vip_null".
        CommonUtil.onEvent(this, "buy_vip_" + getIntent().getStringExtra("source"));
        // Leaving by back sets no result.
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_buy).setOnClickListener(view -> PayHelper.initPay(App.getInstance(), this,
                "YOUR_APP_ID", "YOUR_APP_SECRET", "pupil_chinese_vip", "小学生汉语字典VIP", price, true, () -> {
                    PreferenceUtil.put("is_pro", true);
                    setResult(943);
                    finish();
                }));
    }
}
