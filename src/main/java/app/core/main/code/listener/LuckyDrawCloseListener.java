package app.core.main.code.listener;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.LuckyDrawActivity;

import m.a.a.g_2;
import m.a.a.v;

/**
 * Wires the close button of the draw's success dialog: it closes the dialog and leaves the draw.
 */
public class LuckyDrawCloseListener implements v.d {
    public final LuckyDrawActivity activity;

    public LuckyDrawCloseListener(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 layer) {
        layer.getView(R.id.tv_close).setOnClickListener(view -> {
            layer.a.a();
            activity.onDialogClose(layer, view);
        });
    }
}
