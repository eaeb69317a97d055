package app.common.util.text.ellipsis;

import android.widget.TextView;

/**
 * Shows a text that the view ends with an ellipsis of its own once it passes the view's max lines
 * (the view's layout then reports the ellipsis).
 */
public final class EllipsisHelper {
    private EllipsisHelper() {
    }

    public static void setEllipsizedText(TextView view, String text) {
        view.setText(text);
    }
}
