package app.core.main.code.listener;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;

import m.a.a.g_2;
import m.a.a.v;

/**
 * Wires the continue button of the draw's success dialog to the activity's confirm hook; the
 * button still closes the dialog, as the activity asks of it.
 */
public class LuckyDrawConfirmListener implements v.d {
    public final LuckyDrawActivity activity;

    public LuckyDrawConfirmListener(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 layer) {
        layer.getView(R.id.tv_continue).setOnClickListener(view -> {
            LuckyDrawActivity.onDialogConfirm(layer, view);
            layer.a.a();
        });
    }
}
