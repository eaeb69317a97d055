package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import m.a.a.g_2;
import m.a.a.v;

/**
 * "Allow" on a permission tip: closes it and asks the system for the permissions. The activity
 * hands the answer to onResult: a grant goes to the callback, a refusal is remembered under the
 * preference key so that the tip is not shown again.
 */
public class PermissionRequestListener implements v.c_2 {
    private static PermissionRequestListener waiting;

    public final Context context;
    public final String[] permissions;
    public final int requestCode;
    public final PermissionResultCallback callback;
    public final String prefKey;

    public PermissionRequestListener(Context context, String[] permissions, int requestCode,
                                     PermissionResultCallback callback, String prefKey) {
        this.context = context;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.callback = callback;
        this.prefKey = prefKey;
    }

    @Override
    public void onClick(g_2 layer, View view) {
        layer.a.a();
        waiting = this;
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static void onResult(int requestCode, boolean granted) {
        PermissionRequestListener request = waiting;
        if (request == null || request.requestCode != requestCode) {
            return;
        }
        waiting = null;
        if (granted) {
            request.callback.onResult(true);
        } else {
            PreferenceUtil.put(request.prefKey, true);
        }
    }
}
