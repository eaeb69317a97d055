/*
 * Binds NewWordFragment's list, empty-state layout and list container from an inflated view, and
 * clears them on unbind. Each lookup uses ButterKnife's required lookup, which fails when the id
 * is absent or the view has another type. The layout must therefore hold every id looked up here,
 * tv_none_data included. unbind nulls target before the fields, so a second call throws.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewWordFragment_ViewBinding implements Unbinder {
    public NewWordFragment target;

    @UiThread
    public NewWordFragment_ViewBinding(NewWordFragment target, View source) {
        this.target = target;

        target.rlv_like_zi = Utils.findRequiredViewAsType(source, R.id.rlv_like_zi, "field 'rlv_like_zi'", SwipeRecyclerView.class);
        target.cl_none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'cl_none_data'", ConstraintLayout.class);
        TextView tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
        target.rl_like_zi = Utils.findRequiredViewAsType(source, R.id.rl_like_zi, "field 'rl_like_zi'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewWordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the null check above catches any later unbind.
        this.target = null;

        target.rlv_like_zi = null;
        target.cl_none_data = null;
        target.rl_like_zi = null;
    }
}
