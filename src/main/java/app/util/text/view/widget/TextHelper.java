package app.util.text.view.widget;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Shows a text folded to the view's max lines: a text that does not fit is cut and ends in "...".
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static void setFoldableText(TextView view, String text) {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        width -= view.getPaddingLeft() + view.getPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build();
        if (layout.getLineCount() <= view.getMaxLines()) {
            view.setText(text);
        } else {
            view.setText(text.substring(0, layout.getLineEnd(view.getMaxLines() - 1) - 3) + "...");
        }
    }
}
