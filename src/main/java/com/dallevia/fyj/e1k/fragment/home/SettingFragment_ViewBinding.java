/*
 * Connects SettingFragment's three @BindView fields, a ConstraintLayout, a plain View and an
 * ImageView, to views in the inflated layout, and clears them on unbind. Each lookup throws if its
 * id is missing, and a second unbind throws an IllegalStateException.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.cl_vip_main = Utils.findRequiredViewAsType(source, R.id.cl_vip_main, "field 'cl_vip_main'", ConstraintLayout.class);
        // findRequiredView does no type cast, since mRedPointView is declared as a plain View.
        target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    }

    @Override @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.cl_vip_main = null;
        target.mRedPointView = null;
        target.iv_new_update = null;
    }
}
