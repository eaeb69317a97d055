/*
 * Registered on the no-listen-times dialog's iv_cloce view. Its handler body is empty, and the
 * fragment argument is not stored.
 */
package app.home.callback;

import android.view.View;

import com.dallevia.fyj.e1k.fragment.home.CenterFragment;

import m.a.a.g_2;
import m.a.a.v.c_2;

public class CenterDialogClickListener implements c_2 {
    public CenterDialogClickListener(CenterFragment fragment) {
    }

    @Override
    public void onClick(g_2 dialog, View view) {
    }
}
