package lib.app.module.core.util;

import android.view.View;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Agree" on the privacy notice: closes it and hands on the answer.
 */
public class AgreeClickListener implements v.c_2 {
    public final NoticeListener listener;

    public AgreeClickListener(NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        layer.a.a();
        listener.onAgree();
    }
}
