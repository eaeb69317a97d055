/*
 * Runs the dictation centre screen. It first loads a list of categories with grades, then loads a
 * detail list for the chosen category, grade and type ("word" or "term"). initData builds empty
 * models and adapters, requests the category list through CenterDataCallback, and wires the type
 * switch so that every toggle reloads the details. cateIndex, gradeIndex and type are shared by
 * loadDetail, startListen and saveSettings, and they persist through PreferenceUtil. loadDetail
 * and startListen need listModel to already hold a category and grade at those indices.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.activity.detail.teach.ListenActivity;
import com.dallevia.fyj.e1k.bean.teach.CenterDetailModel;
import com.dallevia.fyj.e1k.bean.teach.CenterListModel;
import com.dallevia.fyj.e1k.util.http.NetApi;
import com.sd.lib.switchbutton.FSwitchButton;

import app.ad.AdLoader;
import g.f.a.a.d.center.CenterDetailAdapter;
import g.f.a.a.d.center.CenterScreenAdapter;
import app.base.BaseFragment;
import app.home.callback.AdWatchCallback;
import app.home.callback.CenterDataCallback;
import app.home.callback.CenterItemClickListener;
import app.poetry.adapter.DialogAnimator;
import app.popup.VersionPopup;
import g.s.a.a.h_2;

import java.util.ArrayList;

import m.a.a.g_2;

public class CenterFragment extends BaseFragment {

    /**
     * Tapping the title toggles the drop-down popup. Tapping the network button retries whichever
     * request failed.
     */
    @OnClick(value = {R.id.title_text, R.id.netword_btn})
    public void buttonClicked(View v){
        switch (v.getId()) {
            case R.id.title_text:
                // The popup is created on first use and then reused for later clicks.
                if (screenPopup == null) {
                    screenPopup = new VersionPopup(requireActivity());
                }
                if (screenPopup.isShowing()) {
                    screenPopup.dismiss();
                } else {
                    if (!screenPopup.isShowing()) {
                        screenPopup.showAsDropDown(v, 0, screenPopup.dpToPx(22));
                    }
                    // The title is marked checked only on the branch that opens the popup; the
                    // dismiss branch leaves its state alone.
                    title_text.setChecked(true);
                }

                // The listener is reassigned on every title click, including the click that
                // dismisses the popup.
                screenPopup.listener = new CenterFragmentCallback(this);
                break;
            case R.id.netword_btn:
                // netOk is cleared only by a failed detail request, so in that case only the
                // details are fetched again. Otherwise the whole category list is requested anew.
                if (netOk) {
                    showLoading();
                    new NetApi().get_center_screen_list(getActivity(), new CenterDataCallback(this));
                } else {
                    loadDetail();
                }
                break;
        }
    }

    @BindView(R.id.netword_view)
    public ConstraintLayout netword_view;

    @BindView(R.id.no_data_view)
    public ConstraintLayout no_data_view;

    @BindView(R.id.title_text)
    public RadioButton title_text;

    @BindView(R.id.switch_button)
    public FSwitchButton switch_button;

    @BindView(R.id.switch_first_text)
    public TextView switch_first_text;

    @BindView(R.id.switch_second_text)
    public TextView switch_second_text;

    @BindView(R.id.detail_list_view)
    public RecyclerView detail_list_view;

    /**
     * Holds the most recent dialog built by showLoading.
     */
    public g_2 loadingDialog;
    public g_2 noListenTimesDialog;
    public CenterScreenAdapter listAdapter;
    public CenterDetailAdapter detailAdapter;
    public LinearLayoutManager layoutManager;
    public CenterListModel listModel;
    public CenterDetailModel detailModel;
    /**
     * Restored from preferences when the instance is created. It indexes listModel.getRet_array(),
     * and gradeIndex indexes that category's items, so both must fall within the current list
     * sizes.
     */
    public int cateIndex = PreferenceUtil.getInt("cate", 0);
    public int gradeIndex = PreferenceUtil.getInt("grade", 0);
    /**
     * Either "word" or "term", following the switch; it is sent with every detail request and
     * passed on to ListenActivity.
     */
    public String type = PreferenceUtil.getString("type", "word");
    public DisplayMetrics metrics = new DisplayMetrics();
    public VersionPopup screenPopup;//下拉选择列表弹框
    /**
     * Becomes false when a detail request fails, which sends the network button's retry to
     * loadDetail instead of the category list.
     */
    public boolean netOk = true;
    /**
     * loadDetail shows the loading dialog only while this is true, and every detail response sets
     * it back to true.
     */
    public boolean needLoading = true;
    public boolean adShown = false;

    /**
     * Writes the same keys that the field initializers read, so a new instance starts with the
     * current category, grade and type. It also records that settings were saved.
     */
    public static void saveSettings(CenterFragment fragment) {
        PreferenceUtil.put("is_save_dictation", true);
        PreferenceUtil.put("cate", fragment.cateIndex);
        PreferenceUtil.put("grade", fragment.gradeIndex);
        PreferenceUtil.put("type", fragment.type);
    }

    /**
     * Does nothing when showLoading has never run or when the dialog's a() check returns false.
     */
    public static void dismissLoading(CenterFragment fragment){
        g_2 dialog = fragment.loadingDialog;
        if(dialog!=null&&dialog.a())fragment.loadingDialog.a.a();
    }
    /**
     * Each call builds a new dialog and overwrites loadingDialog, so dismissLoading can reach only
     * the latest one.
     */
    public final void showLoading(){
        g_2 dialog = new g_2(getActivity());
        loadingDialog = dialog;
        dialog.b(R.layout.dialog_loading);
        dialog.a(ContextCompat.getColor(getActivity(), R.color.color_000000_60));
        dialog.b(true);
        dialog.a(new DialogAnimator());
        dialog.b();
    }

    // Shows the ad loading hint, then continues with the chosen list entry
    public static void loadAd(CenterFragment fragment, BFYBaseActivity activity, int position, g_2 dialog) {
        AdLoader.loadAd(activity, "广告加载中...", false, new AdWatchCallback(fragment, dialog, activity, position));
    }

    /**
     * Every value goes into the Intent as a String. For example, a grade whose value is 3 is sent
     * as "3". The position must be valid in detailModel, and cateIndex and gradeIndex must be
     * valid in listModel.
     */
    public static void startListen(CenterFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), ListenActivity.class);
        intent.putExtra("title", fragment.detailModel.getRet_array().get(position).getName());
        intent.putExtra("value", Integer.toString(fragment.detailModel.getRet_array().get(position).getValue()));
        intent.putExtra("cate", fragment.listModel.getRet_array().get(fragment.cateIndex).getCate());
        intent.putExtra("grade", Integer.toString(fragment.listModel.getRet_array().get(fragment.cateIndex).getItems().get(fragment.gradeIndex).getValue()));
        intent.putExtra("type", fragment.type);
        fragment.startActivity(intent);
    }

    public final void loadDetail(){
        if(needLoading)showLoading();
        // The request carries the current category code, the type, and the grade value turned into
        // a string, all read at the moment of the call.
        new NetApi().get_center_detail(getActivity(), listModel.getRet_array().get(cateIndex).getCate(), type, Integer.toString(listModel.getRet_array().get(cateIndex).getItems().get(gradeIndex).getValue()), new NetApi.Center_detail_block() {
            @Override
            public void get_result(CenterDetailModel result, boolean success) {
                // Reset before any branch, so the next loadDetail shows the dialog again unless
                // something clears the flag first.
                needLoading = true;
                dismissLoading(CenterFragment.this);
                if (success) {
                    // A success flag with a null body or null array is handled like a failure. The
                    // network view is shown, netOk is cleared, and a second dismiss is scheduled
                    // 500 ms later.
                    if (result != null && result.getRet_array() != null) {
                        netword_view.setVisibility(View.GONE);
                        // The new array goes into the same model object that detailAdapter was
                        // built with, so notifyDataSetChanged shows the new rows. wordType tells
                        // the adapter which type the rows are.
                        detailModel.setRet_array(result.getRet_array());
                        detailAdapter.wordType = type;
                        detailAdapter.notifyDataSetChanged();
                        // A successful but empty result shows the no-data view while keeping the
                        // (now empty) list.
                        if (result.getRet_array().size() > 0) {
                            no_data_view.setVisibility(View.GONE);
                        } else {
                            no_data_view.setVisibility(View.VISIBLE);
                        }
                        return;
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading(CenterFragment.this);
                            }
                        }, 500);
                        netOk = false;
                        netword_view.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Reached only when success is false.
                netOk = false;
                netword_view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getRealMetrics fills metrics with the full display size, including system decoration
        // areas.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        PreferenceUtil.getBoolean("is_save_dictation", false);
        layoutManager = new LinearLayoutManager(getActivity());
        // Both models start with empty arrays before their adapters are built, so the adapters
        // never see a null list before the first response arrives.
        listModel = new CenterListModel();
        listModel.setRet_array(new ArrayList<>());
        listAdapter = new CenterScreenAdapter(listModel, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        detailModel = new CenterDetailModel();
        detailModel.setRet_array(new ArrayList<>());
        // detailAdapter shares detailModel with loadDetail, which updates it in place rather than
        // replacing the adapter.
        detailAdapter = new CenterDetailAdapter(detailModel, getActivity());
        detail_list_view.setLayoutManager(layoutManager);
        detail_list_view.setAdapter(detailAdapter);
        detailAdapter.listener = new CenterItemClickListener(this);

        // The category list arrives through CenterDataCallback; the details are loaded only after
        // that list exists.
        showLoading();
        new NetApi().get_center_screen_list(getActivity(), new CenterDataCallback(this));

        // Checked means "term" and unchecked means "word". Every change, whichever way it goes,
        // triggers a new detail request with the new type.
        switch_button.setOnCheckedChangeCallback(new h_2.a() {
            @Override
            public void a(boolean checked, h_2 button) {
                if(checked) {
                    switch_first_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
                    switch_second_text.setTextColor(getResources().getColor(R.color.color_5169FD_100));
                    type = "term";
                } else {
                    switch_first_text.setTextColor(getResources().getColor(R.color.color_5169FD_100));
                    switch_second_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
                    type = "word";
                }
                loadDetail();
            }
        });
        // The switch is restored from the saved type. The text colours are then set directly
        // below, matching the callback's branches for that type.
        switch_button.a(type.equals("term"), false, false);
        if(type.equals("term")) {
            switch_first_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
            switch_second_text.setTextColor(getResources().getColor(R.color.color_5169FD_100));
        }else {
            switch_first_text.setTextColor(getResources().getColor(R.color.color_5169FD_100));
            switch_second_text.setTextColor(getResources().getColor(R.color.color_ffffff_100));
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismisses the no-listen-times dialog only for request 0x2110 with result 0x3AF.
        if (requestCode == 0x2110 && resultCode == 0x3AF){
            if (noListenTimesDialog != null) {
                noListenTimesDialog.a.a();
            }
        }
    }
}
