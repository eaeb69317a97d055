/*
 * Binds the two grids, the no-data views and the scroll area into SynonymFragment's public fields,
 * and clears them in unbind. The constructor must run before initData touches these fields, and
 * unbind may be called only once.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class SynonymFragment_ViewBinding implements Unbinder {
  public SynonymFragment target;

  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or names a view of
    // another type.
    target.gv_synonym = Utils.findRequiredViewAsType(source, R.id.gv_synonym, "field 'gv_synonym'", GridView.class);
    target.gv_antonym = Utils.findRequiredViewAsType(source, R.id.gv_antonym, "field 'gv_antonym'", GridView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_none_synonym = Utils.findRequiredViewAsType(source, R.id.tv_none_synonym, "field 'tv_none_synonym'", TextView.class);
    target.tv_none_antonym = Utils.findRequiredViewAsType(source, R.id.tv_none_antonym, "field 'tv_none_antonym'", TextView.class);
    // The two title views are fetched but not stored, and this still makes them required in the
    // layout.
    TextView antonymTitle = Utils.findRequiredViewAsType(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
    TextView synonymTitle = Utils.findRequiredViewAsType(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynonymFragment target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment keeps no reference to these views.
    target.gv_synonym = null;
    target.gv_antonym = null;
    target.none_data = null;
    target.scroll_basic = null;
    target.tv_none_synonym = null;
    target.tv_none_antonym = null;
  }
}
