/*
 * Connects LearnFragment's four @BindView fields, a RecyclerView, two TextViews and an ImageView,
 * to views in the inflated layout, and clears them on unbind. Each lookup throws if its id is
 * missing or has another type. A second unbind throws an IllegalStateException.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class LearnFragment_ViewBinding implements Unbinder {
    public LearnFragment target;

    @UiThread
    public LearnFragment_ViewBinding(LearnFragment target, View source) {
        this.target = target;

        // The field names passed as strings appear only in the exception message when a lookup
        // fails.
        target.rl_learn_title = Utils.findRequiredViewAsType(source, R.id.rl_learn_title, "field 'rl_learn_title'", RecyclerView.class);
        target.tv_learn_data = Utils.findRequiredViewAsType(source, R.id.tv_learn_data, "field 'tv_learn_data'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.img_learn_top_bg = Utils.findRequiredViewAsType(source, R.id.img_learn_top_bg, "field 'img_learn_top_bg'", ImageView.class);
    }

    @Override @CallSuper
    public void unbind() {
        LearnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call sees null and throws.
        this.target = null;

        target.rl_learn_title = null;
        target.tv_learn_data = null;
        target.tv_name = null;
        target.img_learn_top_bg = null;
    }
}
