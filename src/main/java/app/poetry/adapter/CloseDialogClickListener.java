package app.poetry.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import common.helper.CommonUtil;
import m.a.a.g_2;
import m.a.a.v;

/**
 * Close handler that ends the whole hosting activity through CommonUtil.finishActivity, not just the
 * dialog.
 */
public final class CloseDialogClickListener implements v.c_2 {
    public final BFYBaseActivity activity;
    public CloseDialogClickListener(BFYBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(@NonNull g_2 dialog, @NonNull View view) {
        // 返回当前 activity
        CommonUtil.finishActivity(activity);
    }
}
