/*
 * Shows a word's example sentences. On start it finds its views, shows the loading dialog and runs
 * WordDataLoader on a new thread. The loader's answer goes to ExampleResultCallback, which
 * receives this fragment and the word.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.os.Bundle;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.detail.callback.ExampleResultCallback;
import app.dict.core.ui.data.WordDataLoader;
import m.a.a.g_2;

/**
 * A word's example sentences, loaded when the tab opens, the word marked in each.
 */
public class ExampleFragment extends BaseFragment {
    /**
     * These fields are public so the callback, which holds this fragment, can reach the list, the
     * no-data view and the dialog.
     */
    public RecyclerView rlv_detail_example;
    public ConstraintLayout cl_none_data;
    public g_2 loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_example;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rlv_detail_example = requireView().findViewById(R.id.rlv_detail_example);
        cl_none_data = requireView().findViewById(R.id.cl_none_data);
        String word = requireArguments().getString("word");
        loadingDialog = new g_2(requireActivity());
        loadingDialog.b(R.layout.dialog_loading);
        loadingDialog.a(getResources().getColor(R.color.color_000000_60));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.b();
        ExampleResultCallback callback = new ExampleResultCallback(this, word);
        new Thread(new WordDataLoader(word, (BFYBaseActivity) requireActivity(), (basicData, detailData) ->
                callback.showExamples(detailData == null ? new ArrayList<>() : detailData.getExamples()))).start();
    }

    /**
     * This method is static and takes the fragment, so code holding only a reference to it can
     * close the dialog.
     */
    public static void dismissLoading(ExampleFragment fragment) {
        if (fragment.loadingDialog.a()) {
            fragment.loadingDialog.a.a();
        }
    }
}
