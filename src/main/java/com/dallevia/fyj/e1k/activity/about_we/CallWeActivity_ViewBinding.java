/*
 * Binds the contact page: only tv_copyright is stored in the activity. The five other text views
 * are looked up into locals, which checks that each exists and is a TextView but keeps no
 * reference. unbind only drops the target, and a second call throws.
 */
package com.dallevia.fyj.e1k.activity.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

/**
 * 联系我们
 */
public class CallWeActivity_ViewBinding implements Unbinder {
    public CallWeActivity target;

    @UiThread
    public CallWeActivity_ViewBinding(CallWeActivity target, View source) {
        this.target = target;

        target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);

        TextView emil_title = Utils.findRequiredViewAsType(source, R.id.Emil_title, "field 'Emil_title'", TextView.class);
        TextView emil_data = Utils.findRequiredViewAsType(source, R.id.Emil_data, "field 'Emil_data'", TextView.class);
        TextView together_title = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'together_title'", TextView.class);
        TextView together_data = Utils.findRequiredViewAsType(source, R.id.together_data, "field 'together_data'", TextView.class);
        TextView tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CallWeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
