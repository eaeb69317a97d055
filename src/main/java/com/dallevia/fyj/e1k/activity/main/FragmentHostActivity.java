/*
 * Hosts one list fragment. On first creation it adds LearnFragment when the "page" extra equals
 * "learn", and CenterFragment otherwise.
 */
package com.dallevia.fyj.e1k.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;
import com.dallevia.fyj.e1k.fragment.home.LearnFragment;

import app.base.BaseActivity;

/**
 * Shows the textbook list (CenterFragment), or the learn list (LearnFragment) when the extra
 * "page" is "learn".
 */
public class FragmentHostActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // one here again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = "learn".equals(getIntent().getStringExtra("page")) ? new LearnFragment() : new CenterFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_host_content, fragment).commit();
        }
    }
}
