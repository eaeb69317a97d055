package common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The app's shared helpers: events, toasts, permissions and the screen on top.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Records a usage event; there is no analytics service in this app, so it goes to the log. */
    public static void onEvent(Context context, String eventId) {
        Log.i("event", eventId);
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showShort(text);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
