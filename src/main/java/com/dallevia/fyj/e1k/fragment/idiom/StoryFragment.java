/*
 * Fills the story tab from the basic bean in the arguments. The source and the story each go into
 * a foldable text view, or get a placeholder with their arrow hidden when too short. The no-data
 * view replaces the scroll area when both texts are empty. A delayed check shows each arrow only
 * when its text displays "...". The click handlers in StoryFragment_ViewBinding then read
 * sourceText, storyText and the two toggle counters kept here.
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

import app.base.BaseFragment;
import app.util.text.view.widget.TextHelper;

public class StoryFragment extends BaseFragment {

    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_story)
    public TextView tv_story;
    @BindView(R.id.img_source_pop)
    public ImageView img_source;
    @BindView(R.id.img_story_pop)
    public ImageView img_story;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    /**
     * The binding's arrow handlers advance these click counters; an even value means the next
     * click expands the text.
     */
    public int sourceToggleCount = 0;
    public int storyToggleCount = 0;

    /**
     * These keep the texts after the full-stop replacement, so the click handlers can apply the
     * same text again when they fold or unfold.
     */
    public String sourceText = "";
    public String storyText = "";

    public BasicDataBean basicData = new BasicDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_story;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicData = (BasicDataBean) bundle.getSerializable("basicData");
        }

        // Both texts come from the same bean; with no bean they stay empty and the placeholders
        // show.
        if(basicData != null){
            sourceText = basicData.getSource().replace("。 ","。\n");
            storyText = basicData.getStory().replace("。 ","。\n");
        }

        // A one-character text shows the placeholder but does not count as empty for the no-data
        // check below.
        if(sourceText != null && sourceText.length() > 1)
            TextHelper.setFoldableText(tv_source,sourceText);
        else {
            tv_source.setText("暂无该成语的出处");
            img_source.setVisibility(View.GONE);
        }
        if(storyText != null && storyText.length() > 1)
            TextHelper.setFoldableText(tv_story,storyText);
        else {
            tv_story.setText("暂无该成语的典故");
            img_story.setVisibility(View.GONE);
        }
        if (sourceText.length() <= 0  && storyText.length() <= 0){
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }

        // Runs 30 ms later on this thread's Handler, after the current work. It may show an arrow
        // that was hidden above if its text now contains "...".
        new Handler().postDelayed(() -> {
            if(tv_source.getText().toString().contains("..."))
                img_source.setVisibility(View.VISIBLE);
            else
                img_source.setVisibility(View.GONE);
            if(tv_story.getText().toString().contains("..."))
                img_story.setVisibility(View.VISIBLE);
            else
                img_story.setVisibility(View.GONE);

        },30);

    }

}
