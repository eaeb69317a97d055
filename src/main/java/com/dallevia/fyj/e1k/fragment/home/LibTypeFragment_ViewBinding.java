/*
 * Connects LibTypeFragment's rvLibType field to the rv_lib_type view in the inflated layout and
 * clears it on unbind. The lookup throws when that id is missing or is not a RecyclerView, and
 * calling unbind twice throws an IllegalStateException.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class LibTypeFragment_ViewBinding implements Unbinder {
    public LibTypeFragment target;

    @UiThread
    public LibTypeFragment_ViewBinding(LibTypeFragment target, View source) {
        this.target = target;

        target.rvLibType = Utils.findRequiredViewAsType(source, R.id.rv_lib_type, "field 'rvLibType'", RecyclerView.class);
    }

    @Override @CallSuper
    public void unbind() {
        LibTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLibType = null;
    }
}
