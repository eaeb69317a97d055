/*
 * Opens the poetry detail screen for a search result, gated by a stored view allowance. When the
 * user is not pro, review state is off and ads are shown, a positive lookCount is reduced by one
 * and the poem opens. At zero, a dialog is shown instead: its close button finishes the activity
 * and its ad button starts a rewarded ad through LookAdClickListener. Taps are ignored while a
 * detail screen is on top or on a fast click.
 */
package app.poetry.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.poetry.PoetryDetailActivity;
import com.dallevia.fyj.e1k.activity.poetry.AuthorAllPoetryActivity;
import com.dallevia.fyj.e1k.bean.poetry.SearchBean;

import app.base.BaseActivity;
import common.helper.CommonUtil;
import m.a.a.g_2;

public class SearchItemClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final SearchBean bean;

    public SearchItemClickListener(SearchResultAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Returns before anything else when PoetryDetailActivity is already on top, so a second
        // tap cannot open another detail screen over it.
        if (CommonUtil.getTopActivity() instanceof PoetryDetailActivity) {
            return;
        }
        // The cast throws ClassCastException unless the adapter's context is an
        // AuthorAllPoetryActivity.
        AuthorAllPoetryActivity authorActivity = (AuthorAllPoetryActivity) adapter.context;
        if (BaseActivity.isFastClick())
            return;
        int libType = adapter.libType;
        // The allowance applies only when all three conditions hold; pro users, review state or
        // disabled ads go straight to the detail screen.
        if (!PreferenceUtil.getBoolean("is_pro", false) && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            // Example: a lookCount of 2 becomes 1 and the poem opens; at 0 the dialog branch runs
            // instead.
            if (PreferenceUtil.getInt("lookCount", 0) > 0) {
                PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
            } else {
                // The dialog needs a BFYBaseActivity, so the same context must also be of that
                // type.
                BFYBaseActivity activity = (BFYBaseActivity) adapter.context;
                // 点击搜索结果时的统计
                CommonUtil.onEvent(activity, "005_1.0.0_function2");
                // 创建并配置对话框
                g_2 dialog = new g_2(activity);
                dialog.b(R.layout.dialog_number_times);
                dialog.b(false);
                dialog.a(false);
                dialog.a(activity.getResources().getColor(R.color.color_000000_40));
                dialog.d(Gravity.CENTER);
                dialog.a(1000L);
                dialog.a(new DialogAnimator());
                
                // 获取对话框中的控件并设置点击事件
                dialog.b(R.id.iv_close, new CloseDialogClickListener(activity));
                dialog.b(R.id.ll_look_ad, new LookAdClickListener(activity, bean));
                dialog.b();
                // Returning here keeps the detail screen closed; only the ad reward path in
                // AdRewardCallback opens it from this branch.
                return;
            }
        }
        Intent intent = new Intent(adapter.context, PoetryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(bean.getId()));
        intent.putExtras(bundle);
        CommonUtil.onEvent(adapter.context, "017_1.0.0_function6");
        adapter.context.startActivity(intent);
    }
}
