package com.dallevia.fyj.e1k.fragment.detail;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.detail.callback.IdiomResultCallback;
import app.dict.core.ui.data.WordDataLoader;

/**
 * The idioms that hold a word, loaded when the tab opens and shown while the tab is still open.
 */
public class IdiomFragment extends BaseFragment {
    public RecyclerView rlv_detail_idiom;
    public ConstraintLayout cl_none_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_idiom;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rlv_detail_idiom = requireView().findViewById(R.id.rlv_detail_idiom);
        cl_none_data = requireView().findViewById(R.id.cl_none_data);
        IdiomResultCallback callback = new IdiomResultCallback(this);
        new Thread(new WordDataLoader(requireArguments().getString("word"), (BFYBaseActivity) requireActivity(), (basicData, detailData) -> {
            // Another tab may have replaced this one before the answer came; then it has nowhere to show.
            if (isAdded()) {
                callback.showIdioms(basicData == null ? new ArrayList<>() : basicData.getIdioms());
            }
        })).start();
    }
}
