/*
 * Handles the two arrows of the idiom's basic page. Each arrow keeps its own tap count on the
 * fragment: it sets the matching text's line limit, sets the stored text again and turns the
 * arrow.
 */
package app.core.base.common.listener.idiom;

import android.view.View;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.fragment.idiom.BasicFragment;

import app.base.BaseFragment;
import app.util.text.view.widget.TextHelper;

/**
 * The idiom meaning's arrows: an even tap count unfolds the text to 99 lines, an odd one folds it
 * back to 7; the arrow turns with it.
 */
public class PopClickListener implements BaseFragment.OnFastClickListener {
    public final BasicFragment fragment;

    public PopClickListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        // The pivot is set at the centre so the rotation turns the arrow in place.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        if (view.getId() == R.id.img_interpretation_pop) {
            // Post-increment tests the old count: 0 unfolds and leaves 1, the next tap tests 1,
            // folds and leaves 2.
            boolean unfold = fragment.interpretationToggleCount++ % 2 == 0;
            fragment.tv_interpretation.setMaxLines(unfold ? 99 : 7);
            // The full stored text is set again after the line limit changes.
            TextHelper.setFoldableText(fragment.tv_interpretation, fragment.interpretationText);
            view.setRotation(unfold ? 180 : 0);
        } else if (view.getId() == R.id.img_explain_pop) {
            boolean unfold = fragment.explainToggleCount++ % 2 == 0;
            fragment.tv_explain.setMaxLines(unfold ? 99 : 7);
            TextHelper.setFoldableText(fragment.tv_explain, fragment.explainText);
            view.setRotation(unfold ? 180 : 0);
        }
        // Runs for either arrow and scrolls scroll_basic to the tapped view's own scroll offsets.
        fragment.scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
    }
}
