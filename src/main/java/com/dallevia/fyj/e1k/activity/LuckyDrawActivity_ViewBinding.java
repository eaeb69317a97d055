/*
 * Connects LuckyDrawActivity to its layout: the constructor finds the RecyclerView with id rv_draw
 * in source and stores it in the activity, and unbind clears it along with the target.
 * findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.dallevia.fyj.e1k.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

/**
 * 幸运抽奖页面的视图绑定
 */
public class LuckyDrawActivity_ViewBinding implements Unbinder {
    public LuckyDrawActivity target;

    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target, View source) {
        this.target = target;

        target.rv_draw = Utils.findRequiredViewAsType(source, R.id.rv_draw, "field 'rv_draw'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyDrawActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_draw = null;
    }
}
