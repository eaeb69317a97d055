/*
 * Click listener for the notice page whose only handled id, img_set_back, finishes the activity.
 */
package app.core.main.code.listener.about;

import android.view.View;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.about_we.AttentionActivity;

/**
 * Taps on the notice page: back closes it.
 */
public class AttentionClickListener implements View.OnClickListener {
    public final AttentionActivity activity;

    public AttentionClickListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Other ids fall through, and there is no fast-tap check here.
        if (view.getId() == R.id.img_set_back) {
            activity.finish();
        }
    }
}
