package lib.ui.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Gives a screen the app's light status bar with dark icons.
 */
public class ActivityHelper {
    public ActivityHelper(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
