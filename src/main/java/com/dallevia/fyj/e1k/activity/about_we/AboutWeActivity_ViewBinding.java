/*
 * Binds the about page views: the constructor looks up each id in source and stores five of them
 * in the activity's fields. tv_call, tv_clause and tv_attention are only looked up, so binding
 * still fails when one of them is missing from the layout. unbind drops the target and clears the
 * name, version, red point and update icon fields; a second call throws.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

/**
 * 关于我们
 */
public class AboutWeActivity_ViewBinding implements Unbinder {
    public AboutWeActivity target;

    @UiThread
    public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
        this.target = target;

        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);

        // Kept only in a local; the lookup still checks that the view exists and is a TextView.
        TextView tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);

        TextView tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);

        TextView tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);

        target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
        target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
        // The untyped lookup is used because mRedPointView is declared as a plain View.
        target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutWeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_app_name = null;
        target.tv_app_version = null;
        target.mRedPointView = null;
        target.iv_new_update = null;

    }
}
