/*
 * Looks up WordFragment's grid and no-data panel by id from the inflated root view and nulls both
 * on unbind. A missing or wrongly typed view makes construction throw. Calling unbind a second
 * time throws.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class WordFragment_ViewBinding implements Unbinder {
  public WordFragment target;

  @UiThread
  public WordFragment_ViewBinding(WordFragment target, View source) {
    this.target = target;

    target.rlv_detail_words = Utils.findRequiredViewAsType(source, R.id.rlv_detail_words, "field 'rlv_detail_words'", RecyclerView.class);
    target.cl_none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'cl_none_data'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFragment target = this.target;
    // The target is cleared before the fields, so any repeated unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_detail_words = null;
    target.cl_none_data = null;
  }
}
