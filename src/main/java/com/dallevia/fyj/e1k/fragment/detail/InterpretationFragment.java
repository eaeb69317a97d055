/*
 * Shows a word's basic meaning and detailed explanation, read from two serializable beans in its
 * arguments. Both texts get line breaks and are set as foldable text. After a short delay, each
 * arrow is shown only if its text view holds "...". Taps on the arrows go to
 * InterpretationClickListener, which receives this fragment.
 */
package com.dallevia.fyj.e1k.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;

import app.base.BaseFragment;
import app.detail.callback.InterpretationClickListener;
import app.util.text.view.widget.TextHelper;

/**
 * A word's basic meaning and detailed explanation as folded text; an arrow shows where a text
 * was cut.
 */
public class InterpretationFragment extends BaseFragment {
    public TextView tv_interpretation;
    public TextView tv_explain;
    public ScrollView scroll_basic;

    /**
     * The click counts and the full texts are kept on the fragment, which the click listener
     * receives.
     */
    public int interpretationClicks = 0;
    public int explainClicks = 0;

    public String interpretationText = "";
    public String explainText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interpretation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        View view = requireView();
        tv_interpretation = view.findViewById(R.id.tv_interpretation);
        tv_explain = view.findViewById(R.id.tv_explain);
        scroll_basic = view.findViewById(R.id.scroll_basic);
        ImageView interpretationPop = view.findViewById(R.id.img_interpretation_pop);
        ImageView explainPop = view.findViewById(R.id.img_explain_pop);
        // Both beans must be in the arguments; a missing one throws NullPointerException below.
        BasicWordDataBean basicData = (BasicWordDataBean) requireArguments().getSerializable("basicWordData");
        DetailWordDataBean detailData = (DetailWordDataBean) requireArguments().getSerializable("detailWordData");
        // Line breaks go after each "。 " and in place of each "：", so "一。 二：三" becomes "一。\n二\n三".
        interpretationText = basicData.getInterpretation().replace("。 ", "。\n").replace("：", "\n");
        explainText = detailData.getDetailData().replace("》 ", "》 \n");
        fill(tv_interpretation, interpretationText, "暂无基本释义");
        fill(tv_explain, explainText, "暂无详细释义");
        // The check runs 30 ms later, on the thread that created the Handler, rather than right
        // after the texts are set.
        new Handler().postDelayed(() -> {
            interpretationPop.setVisibility(tv_interpretation.getText().toString().contains("...") ? View.VISIBLE : View.GONE);
            explainPop.setVisibility(tv_explain.getText().toString().contains("...") ? View.VISIBLE : View.GONE);
        }, 30);
        addClickListener(new int[]{R.id.img_interpretation_pop, R.id.img_explain_pop}, new InterpretationClickListener(this));
    }

    private static void fill(TextView view, String text, String none) {
        // Text of one character or less counts as none, so "" and a lone "-" both show the
        // placeholder.
        if (text.length() > 1) {
            TextHelper.setFoldableText(view, text);
        } else {
            view.setText(none);
        }
    }
}
