package app.util;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Deny" on a permission tip: closes it, remembers the refusal under the preference key and tells
 * the callback.
 */
public class PermissionDenyListener implements v.c_2 {
    public final PermissionResultCallback callback;
    public final String prefKey;

    public PermissionDenyListener(PermissionResultCallback callback, String prefKey) {
        this.callback = callback;
        this.prefKey = prefKey;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        layer.a.a();
        PreferenceUtil.put(prefKey, true);
        callback.onResult(false);
    }
}
