/*
 * Shows the notice page, whose only wired control is the back button, handled by its own click
 * listener.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import android.os.Bundle;

import app.base.BaseActivity;
import app.core.main.code.listener.about.AttentionClickListener;

import com.dallevia.fyj.e1k.R;

/**
 * 公告提醒
 */
public class AttentionActivity extends BaseActivity {


    @Override
    public int getLayoutId() { return R.layout.activity_attention; }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClickListeners(new int[]{R.id.img_set_back}, new AttentionClickListener(this));
    }
}
