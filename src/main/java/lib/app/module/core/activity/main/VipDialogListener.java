/*
 * Sets the text of the "VIP opened" dialog when the dialog library builds it, using the vip_opened
 * string with the app's name filled in.
 */
package lib.app.module.core.activity.main;

import android.widget.TextView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.main.MainActivity;

import m.a.a.g_2;
import m.a.a.v;

/**
 * Fills the "VIP opened" dialog.
 */
public class VipDialogListener implements v.d {
    public final MainActivity activity;

    public VipDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the layer's tv_vip_content view and casts it to TextView, so the dialog's layout
     * must hold a TextView with that id.
     */
    @Override
    public void a(g_2 layer) {
        ((TextView) layer.getView(R.id.tv_vip_content)).setText(activity.getString(R.string.vip_opened, activity.getString(R.string.app_name)));
    }
}
