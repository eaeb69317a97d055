/*
 * Shows the word list of the bean stored under the "basicWordData" argument as a three-column
 * grid. When the list is missing or empty, the grid is hidden and the no-data panel is shown
 * instead.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;

import app.adapter.IdiomAdapter;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WordFragment extends BaseFragment {

    @BindView(R.id.rlv_detail_words)
    public RecyclerView rlv_detail_words;

    @BindView(R.id.cl_none_data)
    public ConstraintLayout cl_none_data;

    public BasicWordDataBean basicWordData;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bd = getArguments();
        // A present Bundle without the key yields null here, which replaces any earlier value of
        // the field.
        if(bd!=null)basicWordData = (BasicWordDataBean)bd.getSerializable("basicWordData");
        BasicWordDataBean data = basicWordData;
        // The empty default sends a missing bean to the no-data branch; a null from getWord is
        // handled by the same check.
        List<String> wordList = new ArrayList<>();
        if(data!=null){
            basicWordData = data;
            wordList = data.getWord();
        }

        if(wordList!=null&&wordList.size()>0){
            rlv_detail_words.setHasFixedSize(true);
            // Unlike the synonym page, the column count here is fixed at three whatever the word
            // lengths.
            rlv_detail_words.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            // Requires the host activity to be a BFYBaseActivity for this cast.
            rlv_detail_words.setAdapter(new IdiomAdapter((BFYBaseActivity)requireActivity(),wordList));
        }else{
            rlv_detail_words.setVisibility(View.GONE);
            cl_none_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word;
    }


}
