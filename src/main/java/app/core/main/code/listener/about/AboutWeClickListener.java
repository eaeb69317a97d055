/*
 * Routes taps on the About page by view id to the update check, the contact page, the user
 * agreement, the privacy policy, the notice page or back.
 */
package app.core.main.code.listener.about;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.about_we.AboutWeActivity;
import com.dallevia.fyj.e1k.activity.about_we.AttentionActivity;
import com.dallevia.fyj.e1k.activity.about_we.CallWeActivity;

import app.base.BaseActivity;

/**
 * Taps on the About page: update check, contact, terms, privacy, notices and back. Fast repeated
 * taps are dropped.
 */
public class AboutWeClickListener implements View.OnClickListener {
    public final AboutWeActivity activity;

    public AboutWeClickListener(AboutWeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the same half-second window as every other screen, so a tap on another page just
        // before also counts.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_update:
                BFYMethod.checkUpdate(activity);
                break;
            case R.id.line_call_we:
                activity.startActivity(new Intent(activity, CallWeActivity.class));
                break;
            case R.id.line_use_clause:
                // The agreement is opened by the SDK from its own URL type, not from a local page.
                BFYMethod.openUrl(activity, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.line_policy:
                // Privacy goes through a static helper on the activity rather than opening a URL
                // here.
                AboutWeActivity.showPrivacyPolicy(activity);
                break;
            case R.id.line_attention:
                activity.startActivity(new Intent(activity, AttentionActivity.class));
                break;
            case R.id.img_set_back:
                activity.finish();
                break;
        }
    }
}
