/*
 * Binds MainActivity's views from the inflated layout. The constructor looks up each view by id
 * and stores five of them in the activity's fields; unbind later clears those fields. Four more
 * views are looked up only to require that they exist, and they are not kept. unbind may run once:
 * a second call throws IllegalStateException because target is already null.
 */
package com.dallevia.fyj.e1k.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all nine ids.
    target.item_home = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'item_home'", RadioButton.class);
    target.item_poetry = Utils.findRequiredViewAsType(source, R.id.item_poetry, "field 'item_poetry'", RadioButton.class);
    target.item_setting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'item_setting'", RadioButton.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view_act, "field 'mRedPointView'");
    LinearLayout ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    ConstraintLayout cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    ImageView iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    TextView tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_home = null;
    target.item_poetry = null;
    target.item_setting = null;
    target.iv_new_update = null;
    target.mRedPointView = null;
  }
}
