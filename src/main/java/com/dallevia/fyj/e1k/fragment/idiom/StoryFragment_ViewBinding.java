/*
 * Binds the story tab's views into StoryFragment and wires its two arrow images as fold toggles
 * that share state with the fragment. Each click reads the fragment's counter to choose between
 * expanding and collapsing, sets the text again from the fragment's stored string and rotates the
 * arrow. The constructor must run before StoryFragment.initData uses the fields. unbind detaches
 * both listeners and may be called only once.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevia.fyj.e1k.R;

import app.util.text.view.widget.TextHelper;

public class StoryFragment_ViewBinding implements Unbinder {
  public StoryFragment target;

  /**
   * These views are kept so that unbind can remove the click listeners from the same views.
   */
  public View sourcePopView;

  public View storyPopView;

  @UiThread
  public StoryFragment_ViewBinding(final StoryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_story = Utils.findRequiredViewAsType(source, R.id.tv_story, "field 'tv_story'", TextView.class);
    // The view is fetched once and used both as the field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.img_source_pop, "field 'img_source' and method 'moreInterpretationData'");
    target.img_source = Utils.castView(view, R.id.img_source_pop, "field 'img_source'", ImageView.class);
    sourcePopView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // a handled click, so one tap advances the counter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //获取功能按钮view的宽度的一半
        v.setPivotX(v.getWidth() / 2);
        //获取功能按钮view的高度的一半
        v.setPivotY(v.getHeight() / 2);

        // An even count expands the text to 200 lines and turns the arrow 180 degrees; an odd
        // count collapses it to 5 lines and turns the arrow back. So count 0 expands and becomes
        // 1, and count 1 collapses and becomes 2.
        float rotation;
        if (target.sourceToggleCount % 2 == 0) {
          target.tv_source.setMaxLines(200);
          TextHelper.setFoldableText(target.tv_source, target.sourceText);
          rotation = 180;
        } else {
          target.tv_source.setMaxLines(5);
          TextHelper.setFoldableText(target.tv_source, target.sourceText);
          rotation = 0;
        }
        v.setRotation(rotation);
        //自动滚动布局到指定位置
        target.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
        // The counter only grows, and its parity alone holds the fold state.
        target.sourceToggleCount++;
      }
    });
    view = Utils.findRequiredView(source, R.id.img_story_pop, "field 'img_story' and method 'moreExplainData'");
    target.img_story = Utils.castView(view, R.id.img_story_pop, "field 'img_story'", ImageView.class);
    storyPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        //获取功能按钮view的宽度的一半
        v.setPivotX(v.getWidth() / 2);
        //获取功能按钮view的高度的一半
        v.setPivotY(v.getHeight() / 2);

        float rotation;
        // The same toggle as the source arrow, driven by storyToggleCount and storyText.
        if (target.storyToggleCount % 2 == 0) {
          target.tv_story.setMaxLines(200);
          TextHelper.setFoldableText(target.tv_story, target.storyText);
          rotation = 180;
        } else {
          target.tv_story.setMaxLines(5);
          TextHelper.setFoldableText(target.tv_story, target.storyText);
          rotation = 0;
        }
        v.setRotation(rotation);
        //自动滚动布局到指定位置
        target.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
        target.storyToggleCount++;
      }
    });
    // scroll_basic is bound after the listeners are set, which works because the handlers read it
    // only when a click happens.
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    // The title views are fetched but not stored, and this still makes them required in the
    // layout.
    TextView sourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
    TextView storyTitle = Utils.findRequiredViewAsType(source, R.id.tv_story_title, "field 'tv_story_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFragment target = this.target;
    // Fails on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_source = null;
    target.tv_story = null;
    target.img_source = null;
    target.img_story = null;
    target.scroll_basic = null;
    target.none_data = null;

    // Removing the listeners drops the handlers' reference to the fragment, which they hold
    // through the final target parameter.
    sourcePopView.setOnClickListener(null);
    sourcePopView = null;
    storyPopView.setOnClickListener(null);
    storyPopView = null;
  }
}
