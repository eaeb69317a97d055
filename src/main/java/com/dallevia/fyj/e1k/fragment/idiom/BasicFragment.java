/*
 * Fills the basic tab for one idiom from the two beans passed in the arguments. The interpretation
 * and the explanation each go into a foldable text view. When a text is too short, its view gets a
 * fixed placeholder and its arrow is hidden. When both texts are empty, the no-data view replaces
 * the whole scroll area. A delayed check then shows an arrow only beside a text that displays
 * "...", and clicks on both arrows go to PopClickListener, which receives this fragment with its
 * public counters and texts.
 */
package com.dallevia.fyj.e1k.fragment.idiom;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;

import app.base.BaseFragment;
import app.core.base.common.listener.idiom.PopClickListener;
import app.util.text.view.widget.TextHelper;

public class BasicFragment extends BaseFragment {

    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_explain)
    public TextView tv_explain;
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;
    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;
    @BindView(R.id.tv_none_data)
    public TextView none_data;


    /**
     * Per-section click counters that start at zero; they are public so code outside the class can
     * read and change them, and this class never resets them.
     */
    public int interpretationToggleCount = 0;
    public int explainToggleCount = 0;

    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    /**
     * These start empty so the length checks below still have a value when the arguments or a bean
     * are missing.
     */
    public String interpretationText = "";
    public String explainText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_basic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves a bean null, and the null checks below then keep its text
            // empty.
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
            detailData = (DetailDataBean) bundle.getSerializable("detailData");
        }
        if(basicData != null)
            interpretationText = basicData.getInterpretation().replace("。 ","。\n");
        if(detailData != null)
            explainText = detailData.getExplain().replace("。 ","。\n");

        // A one-character text gets the placeholder here but still passes the emptiness test
        // further down: for "a", length 1 fails > 1 and also fails <= 0, so the no-data view stays
        // hidden.
        if(interpretationText != null && interpretationText.length() > 1)
            TextHelper.setFoldableText(tv_interpretation,interpretationText);
        else {
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }
        if(explainText != null && explainText.length() > 1)
            TextHelper.setFoldableText(tv_explain,explainText);
        else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }
        if (interpretationText.length() <= 0 && explainText.length() <= 0){
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }
        // Runs 30 ms later on this thread's Handler, after the current work. It shows an arrow
        // only when its text view's current text contains "...", which can undo the hiding done
        // above.
        new Handler().postDelayed(() -> {
            if(tv_interpretation.getText().toString().contains("..."))
                img_interpretation_pop.setVisibility(View.VISIBLE);
            else
                img_interpretation_pop.setVisibility(View.GONE);
            if(tv_explain.getText().toString().contains("..."))
                img_explain_pop.setVisibility(View.VISIBLE);
            else
                img_explain_pop.setVisibility(View.GONE);
        },30);

        // Both arrows share one listener instance built with this fragment.
        addClickListener(new int[]{
                R.id.img_interpretation_pop,R.id.img_explain_pop
        },new PopClickListener(this));
    }

}
