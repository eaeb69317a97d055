/*
 * Shows a word's synonyms and antonyms as two grid lists, taken from the bean stored under the
 * "basicWordData" argument. Each list is shown only when it has entries; otherwise the list and
 * its title are hidden. When both lists are empty, a no-data panel is revealed. The column count
 * of each grid depends on the length of that list's first entry.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class SynonymFragment extends BaseFragment {

    /**
     * Set from the arguments in initData. When the fragment has no arguments at all, any value
     * already assigned to this public field is used instead.
     */
    public BasicWordDataBean basicWordData;

    @BindView(R.id.tv_synonym_title)
    public TextView tv_synonym_title;

    @BindView(R.id.tv_antonym_title)
    public TextView tv_antonym_title;

    @BindView(R.id.rlv_detail_synonym)
    public RecyclerView rlv_detail_synonym;

    @BindView(R.id.rlv_detail_antonym)
    public RecyclerView rlv_detail_antonym;

    @BindView(R.id.cl_none_data)
    public ConstraintLayout none_data;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bd = getArguments();
        if(bd!=null)basicWordData = (BasicWordDataBean)bd.getSerializable("basicWordData");
        BasicWordDataBean data = basicWordData;
        // Starting from empty lists sends a missing bean into the hidden-list branches below. The
        // bean's getters may still return null, which the size checks also treat as empty.
        List<String> synonyms = new ArrayList<>();
        List<String> antonyms = new ArrayList<>();
        if(data!=null){
            basicWordData = data;
            synonyms = data.getSynonyms();
            antonyms = data.getAntonyms();
        }

        if(synonyms!=null&&synonyms.size()>0){
            rlv_detail_synonym.setHasFixedSize(true);
            // Only the first entry decides the layout for the whole list. For example, a
            // 2-character first entry gives 3 columns and a 4-character one gives 2, even if later
            // entries differ.
            if(synonyms.get(0).length()<3){
                rlv_detail_synonym.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            }else{
                rlv_detail_synonym.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            }
            // The host activity must be a BFYBaseActivity, or this cast throws ClassCastException.
            rlv_detail_synonym.setAdapter(new IdiomAdapter((BFYBaseActivity)requireActivity(),synonyms));
        }else{
            rlv_detail_synonym.setVisibility(View.GONE);
            tv_synonym_title.setVisibility(View.GONE);
        }

        // Antonyms follow the same rules as synonyms, including the column choice based on the
        // first entry.
        if(antonyms!=null&&antonyms.size()>0){
            rlv_detail_antonym.setHasFixedSize(true);
            if(antonyms.get(0).length()<3){
                rlv_detail_antonym.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            }else{
                rlv_detail_antonym.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            }
            rlv_detail_antonym.setAdapter(new IdiomAdapter((BFYBaseActivity)requireActivity(),antonyms));
        }else{
            rlv_detail_antonym.setVisibility(View.GONE);
            tv_antonym_title.setVisibility(View.GONE);
        }

        // The panel is only ever made visible here; nothing in this class hides it again.
        if((antonyms==null||antonyms.size()==0)&&(synonyms==null||synonyms.size()==0)){
            none_data.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_sysnomy;
    }
}
