/*
 * Handles taps on the two fold arrows of the interpretation detail page. Each tap toggles either
 * the explanation or the interpretation text between an expanded view and a seven-line view. Each
 * arrow has its own click counter kept on the fragment, and the counter's parity picks the state.
 * The arrow is turned 180 degrees while its text is expanded. Rapid repeat taps are dropped before
 * anything changes.
 */
package app.detail.callback;

import android.view.View;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.fragment.detail.InterpretationFragment;

import app.base.BaseFragment;
import app.util.text.view.widget.TextHelper;

public class InterpretationClickListener implements BaseFragment.OnFastClickListener {
    public final InterpretationFragment fragment;

    public InterpretationClickListener(InterpretationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        // An even click count expands the text, an odd one collapses it again
        switch (view.getId()) {
            default:
                break;
            case R.id.img_explain_pop: {
                if (fragment.explainClicks % 2 == 0) {
                    // 99 lines stands in for no practical limit. The text is set again after each
                    // limit change. Example: clicks 0 and 2 expand, and click 1 returns to 7
                    // lines.
                    fragment.tv_explain.setMaxLines(99);
                    TextHelper.setFoldableText(fragment.tv_explain, fragment.explainText);
                    view.setRotation(180);
                } else {
                    fragment.tv_explain.setMaxLines(7);
                    TextHelper.setFoldableText(fragment.tv_explain, fragment.explainText);
                    view.setRotation(0);
                }
                fragment.explainClicks++;
                break;
            }
            case R.id.img_interpretation_pop: {
                // Pivot is the view's centre, so the rotation turns the arrow in place. Integer
                // division is used, so a 25-pixel width gives a pivot of 12.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                if (fragment.interpretationClicks % 2 == 0) {
                    fragment.tv_interpretation.setMaxLines(99);
                    TextHelper.setFoldableText(fragment.tv_interpretation, fragment.interpretationText);
                    view.setRotation(180);
                } else {
                    fragment.tv_interpretation.setMaxLines(7);
                    TextHelper.setFoldableText(fragment.tv_interpretation, fragment.interpretationText);
                    view.setRotation(0);
                }
                fragment.interpretationClicks++;
                // After toggling, the scroll view is moved to the arrow's own scroll offsets.
                fragment.scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
                break;
            }
        }
    }
}
