/*
 * Click listener for the contact page whose only handled id, img_set_back, finishes the activity.
 */
package app.core.main.code.listener.about;

import android.view.View;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.about_we.CallWeActivity;

/**
 * Taps on the contact page: back closes it.
 */
public class CallWeClickListener implements View.OnClickListener {
    public final CallWeActivity activity;

    public CallWeClickListener(CallWeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps on any other view are ignored.
        if (view.getId() == R.id.img_set_back) {
            activity.finish();
        }
    }
}
