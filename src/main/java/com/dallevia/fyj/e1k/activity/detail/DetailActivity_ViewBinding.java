/*
 * Binds DetailActivity's view fields to the views found by id under a given root, and clears them
 * again on unbind. Each lookup uses Butterknife's required lookup, which fails when a view is
 * missing or is not of the expected type. unbind nulls the same view fields and refuses to run
 * twice.
 */
package com.dallevia.fyj.e1k.activity.detail;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.view.CustomNestedScrollView2;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent, so a layout lacking any of these views fails here
    // instead of later.
    target.customNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'customNestedScrollView'", CustomNestedScrollView2.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_zi_detail, "field 'rvDetail'", RecyclerView.class);
    target.tv_detail_bushou = Utils.findRequiredViewAsType(source, R.id.tv_detail_bushou, "field 'tv_detail_bushou'", TextView.class);
    target.tv_detail_bihua = Utils.findRequiredViewAsType(source, R.id.tv_detail_bihua, "field 'tv_detail_bihua'", TextView.class);
    target.tv_detail_wubi = Utils.findRequiredViewAsType(source, R.id.tv_detail_wubi, "field 'tv_detail_wubi'", TextView.class);
    target.tv_detail_bushou_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_bushou_title, "field 'tv_detail_bushou_title'", TextView.class);
    target.tv_detail_bihua_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_bihua_title, "field 'tv_detail_bihua_title'", TextView.class);
    target.tv_detail_wubi_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_wubi_title, "field 'tv_detail_wubi_title'", TextView.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
    // These two results are not stored; the calls still require each view to be present with that
    // type, and the quoted field name appears only in the error message.
    Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.img_detail_pinyin_bg, "field 'horizontalScrollViewPinYin'", HorizontalScrollView.class);
    target.ll_detail_pay = Utils.findRequiredViewAsType(source, R.id.ll_detail_pay, "field 'll_detail_pay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target cleared first, so a second unbind hits the
    // null check and throws.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are released; word, the lists, the offsets and mediaPlayer keep their
    // values.
    target.customNestedScrollView = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.tv_tab_four = null;
    target.rvDetail = null;
    target.tv_detail_bushou = null;
    target.tv_detail_bihua = null;
    target.tv_detail_wubi = null;
    target.tv_detail_bushou_title = null;
    target.tv_detail_bihua_title = null;
    target.tv_detail_wubi_title = null;
    target.img_like = null;
    target.tv_title = null;
    target.pinyin_layout = null;
    target.ll_detail_pay = null;
  }
}
