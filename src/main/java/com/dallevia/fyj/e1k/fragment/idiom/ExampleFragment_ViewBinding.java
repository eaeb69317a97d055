/*
 * Binds the example tab's scroll area, grammar text and no-data view into ExampleFragment and
 * nulls them in unbind; the example text view is not bound here.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

public class ExampleFragment_ViewBinding implements Unbinder {
  public ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or names a view of another
    // type.
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
    target.tv_none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
    // This view is fetched only so that the layout is required to contain the grammar title.
    TextView grammarTitle = Utils.findRequiredViewAsType(source, R.id.tv_grammar_title, "field 'tv_grammar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_basic = null;
    target.tv_grammar = null;
    target.tv_none_data = null;
  }
}
