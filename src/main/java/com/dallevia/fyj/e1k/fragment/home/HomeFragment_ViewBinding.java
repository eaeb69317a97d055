/*
 * Connects HomeFragment's three @BindView fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or has another view
        // type, so the layout must contain all three ids.
        target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_idiom, "field 'recyclerView'", RecyclerView.class);
        target.tvIdiomDesc = Utils.findRequiredViewAsType(source, R.id.tv_idiom_desc, "field 'tvIdiomDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pro = null;
        target.recyclerView = null;
        target.tvIdiomDesc = null;
    }
}
