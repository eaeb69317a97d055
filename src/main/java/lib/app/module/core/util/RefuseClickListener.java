package lib.app.module.core.util;

import android.app.Activity;
import android.view.View;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Refuse" on the privacy notice: closes it and hands on the answer.
 */
public class RefuseClickListener implements v.c_2 {
    public final NoticeListener listener;

    public RefuseClickListener(Activity activity, NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        layer.a.a();
        listener.onRefuse();
    }
}
