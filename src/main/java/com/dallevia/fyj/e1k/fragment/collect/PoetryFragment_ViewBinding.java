/*
 * Binds PoetryFragment's list, title and empty view from an inflated view using ButterKnife's
 * required lookup, which fails when an id is absent or the view has another type. unbind clears
 * target before nulling the three fields, so calling it twice throws.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PoetryFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, and the check in unbind relies on that.
     */
    public PoetryFragment target;

    @UiThread
    public PoetryFragment_ViewBinding(PoetryFragment target, View source) {
        this.target = target;

        target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", SwipeRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The view with id cl_none_data is stored in the field named tvNoCollect.
        target.tvNoCollect = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'tvNoCollect'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoetryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCollection = null;
        target.title = null;
        target.tvNoCollect = null;
    }
}
