/*
 * Loads the learn screen's data on background threads. initView records today's year, month and
 * day, then starts TitleLoadTask, whose result goes to LearnFragmentCallback with this fragment,
 * and calls loadData. loadData shows a loading g_2 and starts SikuLoadTask. A null or empty result
 * opens an error dialog 100 ms later, and that dialog's refresh button calls loadData again.
 * loadingDialog is shared by the loading and error dialogs, so dismissLoading affects whichever
 * one was created last.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.SikuTypeBean;

import app.base.BaseFragment;
import app.task.LoadCallback;
import app.task.SikuLoadTask;
import app.task.TitleLoadTask;
import app.home.callback.LearnDialogAnimator;
import app.home.callback.LearnFragmentCallback;
import app.home.callback.LearnTipAnimator;

import java.util.Calendar;
import java.util.List;

import m.a.a.g_2;

public class LearnFragment extends BaseFragment {

    @BindView(R.id.rl_learn_title)
    public RecyclerView rl_learn_title;
    @BindView(R.id.tv_learn_data)
    public TextView tv_learn_data;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.img_learn_top_bg)
    public ImageView img_learn_top_bg;

    public Calendar calendar = Calendar.getInstance();
    public int year, month, day;
    public List<String> titleList;
    public List<SikuTypeBean> sikuTypes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, January being 0, so adding 1 stores months 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        TitleLoadTask titleLoadTask = new TitleLoadTask(getActivity(), new LearnFragmentCallback(this));
        new Thread(titleLoadTask).start();
        loadData();
    }

    public final void loadData() {
        // Any earlier dialog is dismissed before the field is pointed at a new one, so it does not
        // stay on screen.
        dismissLoading();
        loadingDialog = new g_2(getContext());
        loadingDialog.b(R.layout.dialog_loading);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(getResources().getColor(R.color.color_000000_60));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.a(100L);
        loadingDialog.a(new LearnDialogAnimator(this));
        loadingDialog.b();
        SikuLoadTask sikuLoadTask = new SikuLoadTask(getActivity(), new LoadCallback() {
            @Override
            public void onLoaded(List<SikuTypeBean> sikuTypeList) {
                // Runs for every result, empty or not, so the loading dialog never outlives the
                // task's answer.
                dismissLoading();
                if (sikuTypeList == null || sikuTypeList.isEmpty()) {
                    // A null or empty list leaves sikuTypes unchanged and shows the error dialog
                    // instead.
                    LearnFragment.showErrorDelayed(LearnFragment.this);

                    return;
                }
                sikuTypes = sikuTypeList;
            }

        });
        new Thread(sikuLoadTask).start();
    }

    public g_2 loadingDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible is handled here.
        if (hidden) {//fragment不可见
            return;
        }
        // Fewer than two types counts as not loaded: null, an empty list or a one-item list each
        // trigger a fresh load.
        if (sikuTypes == null || sikuTypes.size() < 2) {
            loadData();
        }

    }

    public static void showErrorDelayed(LearnFragment fragment) {
        // new Handler() is bound to the Looper of the thread that calls showErrorDelayed, so the
        // dialog is built on that thread 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismissed before the field is replaced, so the loading dialog is not left open
                // under the error dialog.
                if (fragment.loadingDialog != null) {
                    dismissDialog(fragment);
                }
                fragment.loadingDialog = new g_2(fragment.getContext());
                fragment.loadingDialog.b(R.layout.dialog_err_web);
                fragment.loadingDialog.b(false);
                fragment.loadingDialog.a(false);
                fragment.loadingDialog.a(fragment.getResources().getColor(R.color.color_000000_60));
                fragment.loadingDialog.d(Gravity.CENTER);
                fragment.loadingDialog.a(100L);
                fragment.loadingDialog.a(new LearnTipAnimator(fragment));
                // loadData first dismisses this error dialog through dismissLoading and then opens
                // a new loading dialog.
                fragment.loadingDialog.b(R.id.tv_err_web_refresh, (dialog, view) -> fragment.loadData());
                fragment.loadingDialog.b(R.id.img_web_close, (dialog, view) -> {
                });
                fragment.loadingDialog.b();
            }

        }, 100);
    }

    /**
     * Shared by loadData, the load callback and showErrorDelayed, so the a() guard decides every
     * dismissal.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.a()) {
            loadingDialog.a.a();
        }
    }

    public static void dismissDialog(LearnFragment fragment) {
        fragment.dismissLoading();
    }
}
