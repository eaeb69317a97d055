/*
 * Binds SynonymFragment's five view fields by id from the inflated root view and sets them back to
 * null on unbind. Each lookup throws if the id is missing or the view is of the wrong type. The
 * quoted field name appears in that error message. unbind may succeed only once per binding.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class SynonymFragment_ViewBinding implements Unbinder {
  public SynonymFragment target;

  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    this.target = target;

    // The lookups must succeed before initData touches these fields, since initData dereferences
    // them without null checks.
    target.tv_synonym_title = Utils.findRequiredViewAsType(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
    target.tv_antonym_title = Utils.findRequiredViewAsType(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
    target.rlv_detail_synonym = Utils.findRequiredViewAsType(source, R.id.rlv_detail_synonym, "field 'rlv_detail_synonym'", RecyclerView.class);
    target.rlv_detail_antonym = Utils.findRequiredViewAsType(source, R.id.rlv_detail_antonym, "field 'rlv_detail_antonym'", RecyclerView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'none_data'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynonymFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be released
    // while the fragment object itself lives on.
    target.tv_synonym_title = null;
    target.tv_antonym_title = null;
    target.rlv_detail_synonym = null;
    target.rlv_detail_antonym = null;
    target.none_data = null;
  }
}
