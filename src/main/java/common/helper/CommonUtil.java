package common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.app.App;

import java.util.Locale;

import m.a.a.g_2;

/**
 * The app's shared helpers: events, toasts, permissions and the screen on top.
 */
public final class CommonUtil {
    /** Whether the camera permission has been asked for on the home screen. */
    public static boolean permissionRequested;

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
        return cleanText(content).replaceAll("\\s+", "");
    }

    /** A section's text: markup taken out, paragraph breaks kept as new lines. */
    public static String cleanText(String text) {
        return text == null ? "" : text.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "").trim();
    }

    /** The text with every occurrence of the keyword coloured. */
    public static CharSequence highlightKeyword(String keyword, String text) {
        String plain = text == null ? "" : text;
        SpannableString spannable = new SpannableString(plain);
        int color = ContextCompat.getColor(App.getInstance(), R.color.color_5169FD_100);
        int start = keyword.isEmpty() ? -1 : plain.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = plain.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }

    /** A count for display: in ten thousands (万) from 10000 on. */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.ROOT, "%.1f万", count / 10000f);
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static void putString(String key, String value) {
        PreferenceUtil.put(key, value);
    }

    /** No ads for a VIP user, in review, or while the maker has ads off. */
    public static boolean shouldSkipAd() {
        return PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState() || !BFYMethod.isShowAdState();
    }

    public static boolean isShowSplashAd() {
        return !shouldSkipAd();
    }

    /** Fills the privacy notice: its text, with the user agreement and the privacy policy as links. */
    public static void bindNoticeDialog(Activity activity, g_2 layer) {
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = activity.getString(R.string.notice_content, activity.getString(R.string.app_name), agreement, privacy);
        SpannableString notice = new SpannableString(text);
        link(notice, text.indexOf(agreement), agreement.length(), activity, UrlType.UrlTypeUserAgreement);
        link(notice, text.indexOf(privacy), privacy.length(), activity, UrlType.UrlTypePrivacy);
        TextView content = layer.getView(R.id.tv_notice_content);
        content.setText(notice);
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString text, int start, int length, Activity activity, UrlType page) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BFYMethod.openUrl(activity, page);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Tells the user how to give a permission that was refused. */
    public static void showPermissionTip(Activity activity, String text) {
        showToast(activity, text);
    }

    /** Fills a permission tip with what the permission is used for. */
    public static void showPermissionTip(String text, Context context, g_2 layer) {
        ((TextView) layer.getView(R.id.tv_permission_tip)).setText(text);
    }
}
