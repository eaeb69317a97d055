/*
 * Fills the example tab from the arguments: the example sentence comes from the basic bean and the
 * grammar note from the detail bean. Each is replaced by a placeholder when it is too short, and
 * the no-data view takes over when both are empty.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;

import app.base.BaseFragment;

public class ExampleFragment extends BaseFragment {

    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_grammar)
    public TextView tv_grammar;
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;

    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_example;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing key leaves a bean null, and the null checks then keep both strings empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }
        String example = "";
        String grammar = "";
        if(basicData != null)
            example = basicData.getExample();
        if(detailData != null)
            grammar = detailData.getGrammar();

        // As in the other idiom tabs, a text of one character or less counts as missing.
        ((TextView) requireView().findViewById(R.id.tv_example)).setText(example.length() > 1 ? example : "暂无该成语的例句");
        tv_grammar.setText(grammar.length() > 1 ? grammar : "暂无该成语的语法");
        // Only truly empty texts hide the scroll area, so a one-character example shows its
        // placeholder while the scroll area stays visible.
        if (example.length() <= 0 && grammar.length() <= 0) {
            tv_none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }
    }

}
