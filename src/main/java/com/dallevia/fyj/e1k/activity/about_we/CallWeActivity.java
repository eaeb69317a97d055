package com.dallevia.fyj.e1k.activity.about_we;

import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;
import app.core.main.code.listener.about.CallWeClickListener;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;

/**
 * 联系我们
 */
public class CallWeActivity extends BaseActivity {
    /**
     * Bound by CallWeActivity_ViewBinding, so the layout must contain R.id.tv_copyright as a
     * TextView.
     */
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;

    @Override

    public void initView(Bundle savedInstanceState) {
        // Only the back button is wired; nothing else here reacts to taps.
        addClickListeners(new int[]{R.id.img_set_back}, new CallWeClickListener(this));
    }

    @Override
    public int getLayoutId() { return R.layout.activity_call_we; }
}
