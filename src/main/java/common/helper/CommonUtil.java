package common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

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

    public static void finishActivity(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    /** A poem's text for a one-line row: markup and line breaks taken out. */
    public static String cleanContent(String content) {
        return content == null ? "" : cleanText(content).replaceAll("\\s+", "");
    }

    /** A section's text: markup taken out, paragraph breaks kept as new lines. */
    public static String cleanText(String text) {
        return text == null ? "" : text.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "").trim();
    }

    /** The text with every occurrence of the keyword coloured. */
    public static CharSequence highlightKeyword(String keyword, String text) {
        String plain = text == null ? "" : text;
        SpannableString spannable = new SpannableString(plain);
        int start = keyword.isEmpty() ? -1 : plain.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#5169FD")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = plain.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }

    /** A count for display: in ten thousands (万) from 10000 on. */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.ROOT, "%.1f万", count / 10000f);
    }
}
