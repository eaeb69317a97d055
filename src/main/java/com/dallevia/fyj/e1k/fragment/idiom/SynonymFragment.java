/*
 * Shows up to six synonyms and six antonyms of an idiom from the basic bean in the arguments, each
 * group in its own grid built with a SimpleAdapter over one-entry maps. An empty list hides its
 * grid and shows its own placeholder. When both lists are empty, the no-data view replaces the
 * whole scroll area. Item clicks in both grids go to ItemClickListener, which receives this
 * fragment.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;

import app.base.BaseFragment;
import app.core.base.common.listener.idiom.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SynonymFragment extends BaseFragment {

    @BindView(R.id.gv_synonym)
    public GridView gv_synonym;
    @BindView(R.id.gv_antonym)
    public GridView gv_antonym;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_synonym)
    public TextView tv_none_synonym;
    @BindView(R.id.tv_none_antonym)
    public TextView tv_none_antonym;

    /**
     * Unlike the other tabs, this field has no default bean; when the arguments lack it, the two
     * lists stay the empty ones created below.
     */
    public BasicDataBean basicData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_synonym;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
        }
        List<String> synonyms = new ArrayList<>();
        List<String> antonyms = new ArrayList<>();
        if(basicData != null) {
            // The bean's lists replace the empty defaults, so they must not be null for the size
            // checks below.
            synonyms = basicData.getSynonyms();
            antonyms = basicData.getAntonyms();
        }
        List<HashMap<String, String>> synonymList = new ArrayList<>();
        List<HashMap<String, String>> antonymList = new ArrayList<>();
        if(synonyms.size() > 0 ){
            // Takes at most the first six entries: a list of nine shows items 0 to 5, and a list
            // of four shows all four.
            for (int i = 0;i < synonyms.size() && i < 6; i++) {
                HashMap<String, String> item = new HashMap<>();
                // The map key must match the from-key given to the adapter, which puts each value
                // into the item's text view.
                item.put("近义词", synonyms.get(i));
                synonymList.add(item);
            }
            // Both grids use the same item layout and text view id; only the map key differs.
            SimpleAdapter synonymAdapter = new SimpleAdapter(getContext(),synonymList, R.layout.detail_gv_synonym_item,
                    new String[]{"近义词"},
                    new int[]{R.id.tv_idiom_item});
            gv_synonym.setAdapter(synonymAdapter);
            gv_synonym.setOnItemClickListener(new ItemClickListener(this));
        }else{
            // An empty list hides only its own grid, and the other section stays visible.
            gv_synonym.setVisibility(View.GONE);
            tv_none_synonym.setVisibility(View.VISIBLE);
        }
        if(antonyms.size() > 0){
            for (int i = 0;i < antonyms.size() && i < 6; i++) {
                HashMap<String, String> item = new HashMap<>();
                item.put("反义词", antonyms.get(i));
                antonymList.add(item);
            }
            SimpleAdapter antonymAdapter = new SimpleAdapter(getContext(),antonymList, R.layout.detail_gv_synonym_item,
                    new String[]{"反义词"},
                    new int[]{R.id.tv_idiom_item});
            gv_antonym.setAdapter(antonymAdapter);
            gv_antonym.setOnItemClickListener(new ItemClickListener(this));
        }else{
            gv_antonym.setVisibility(View.GONE);
            tv_none_antonym.setVisibility(View.VISIBLE);
        }
        // The sizes checked here are those of the full lists, not of the capped grid data.
        if (synonyms.size() <= 0  && antonyms.size() <= 0){
            scroll_basic.setVisibility(View.GONE);
            none_data.setVisibility(View.VISIBLE);
        }
    }

}
