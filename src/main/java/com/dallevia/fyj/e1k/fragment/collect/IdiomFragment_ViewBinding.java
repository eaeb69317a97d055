/*
 * Binds IdiomFragment's three view fields from an inflated view and clears them again. The
 * constructor looks up each view by id with ButterKnife's required lookup, which fails when the id
 * is absent or the view has another type. unbind drops the fragment reference before nulling the
 * fields, so a second unbind throws.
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

public class IdiomFragment_ViewBinding implements Unbinder {
    public IdiomFragment target;

    @UiThread
    public IdiomFragment_ViewBinding(IdiomFragment target, View source) {
        this.target = target;

        target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", SwipeRecyclerView.class);
        target.tv_like_none = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'tv_like_none'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdiomFragment target = this.target;
        // target is set to null on the first unbind, which is how a repeat call is caught here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_like = null;
        target.tv_like_none = null;
        target.title = null;
    }
}
