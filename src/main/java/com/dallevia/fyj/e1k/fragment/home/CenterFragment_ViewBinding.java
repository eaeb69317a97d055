/*
 * Connects CenterFragment to its layout. It injects seven view fields and routes clicks on
 * title_text and netword_btn to buttonClicked through debouncing listeners. Those two clickable
 * views are kept in their own fields so that unbind can detach their listeners after clearing the
 * injected fields. Construction throws if any required view is missing or has the wrong type. A
 * second unbind call throws.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;
import com.sd.lib.switchbutton.FSwitchButton;

public class CenterFragment_ViewBinding implements Unbinder {
  public CenterFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View titleTextView;

  public View networdButton;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    target.netword_view = Utils.findRequiredViewAsType(source, R.id.netword_view, "field 'netword_view'", ConstraintLayout.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", ConstraintLayout.class);
    // title_text is both an injected field and a click target. So it is looked up untyped once,
    // cast for the field, and that same View gets the listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.title_text, "field 'title_text' and method 'buttonClicked'");
    target.title_text = Utils.castView(view, R.id.title_text, "field 'title_text'", RadioButton.class);
    titleTextView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled, so a quick double tap runs buttonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicked(clicked);
      }
    });
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", FSwitchButton.class);
    target.switch_first_text = Utils.findRequiredViewAsType(source, R.id.switch_first_text, "field 'switch_first_text'", TextView.class);
    target.switch_second_text = Utils.findRequiredViewAsType(source, R.id.switch_second_text, "field 'switch_second_text'", TextView.class);
    target.detail_list_view = Utils.findRequiredViewAsType(source, R.id.detail_list_view, "field 'detail_list_view'", RecyclerView.class);
    // netword_btn is only a click target and has no field in the fragment, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.netword_btn, "method 'buttonClicked'");
    networdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // target is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netword_view = null;
    target.no_data_view = null;
    target.title_text = null;
    target.switch_button = null;
    target.switch_first_text = null;
    target.switch_second_text = null;
    target.detail_list_view = null;

    // Removing the listeners stops the views from holding references back to the fragment after
    // unbinding.
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    networdButton.setOnClickListener(null);
    networdButton = null;
  }
}
