/*
 * Shows a word's page. The "word" extra becomes the title, and a WordDataLoader fetches the word's
 * data on a new thread. Its callback sets the pinyin and opens the first tab. Until a result with
 * basic data arrives, basicWord and detailWord stay the empty beans made at construction, so an
 * unknown word still fills every tab from empty data. Each tab tap rebuilds that tab's fragment
 * from the current beans.
 */
package com.dallevia.fyj.e1k.activity.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;
import com.dallevia.fyj.e1k.fragment.detail.ExampleFragment;
import com.dallevia.fyj.e1k.fragment.detail.IdiomFragment;
import com.dallevia.fyj.e1k.fragment.detail.InterpretationFragment;
import com.dallevia.fyj.e1k.fragment.detail.SynonymFragment;
import com.dallevia.fyj.e1k.fragment.detail.WordFragment;

import app.base.BaseActivity;
import app.dict.core.ui.data.WordDataLoader;

/**
 * A word's page: its pinyin and five tabs (meaning, words, synonyms and antonyms, examples,
 * idioms). A word the server does not know shows each tab's "no data" view.
 */
public class WordDetailActivity extends BaseActivity {
    /**
     * Order matters: tab i here opens the fragment at index i in showTab's array, and the colour
     * pass matches them by the same index.
     */
    private static final int[] TABS = {R.id.tv_tab_meaning, R.id.tv_tab_words, R.id.tv_tab_synonym, R.id.tv_tab_example, R.id.tv_tab_idiom};

    public String word;
    public BasicWordDataBean basicWord = new BasicWordDataBean();
    public DetailWordDataBean detailWord = new DetailWordDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        word = getIntent().getStringExtra("word");
        ((TextView) findViewById(R.id.tv_title)).setText(word);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        addClickListeners(TABS, view -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == view.getId()) {
                    showTab(i);
                }
            }
        });
        new Thread(new WordDataLoader(word, this, (basicData, detailData) -> {
            // When the server has no data, basicData is null and the empty beans are kept, so the
            // pinyin is joined from the empty bean and tab 0 still opens.
            if (basicData != null) {
                basicWord = basicData;
                detailWord = detailData;
            }
            ((TextView) findViewById(R.id.tv_pinyin)).setText(TextUtils.join(" ", basicWord.getPinyin()));
            showTab(0);
        })).start();
    }

    public void showTab(int index) {
        // Five new fragments are built on each call and only the chosen one is used. It gets both
        // beans as Serializable arguments, plus the word.
        Fragment[] fragments = {new InterpretationFragment(), new WordFragment(), new SynonymFragment(), new ExampleFragment(), new IdiomFragment()};
        Bundle arguments = new Bundle();
        arguments.putSerializable("basicWordData", basicWord);
        arguments.putSerializable("detailWordData", detailWord);
        arguments.putString("word", word);
        fragments[index].setArguments(arguments);
        // commitNow runs the replace at once, so the new fragment is in place before the tab
        // colours change.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_word_content, fragments[index]).commitNow();
        // The chosen tab takes the highlight colour and the other four take the grey one.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.color_5169FD_100 : R.color.color_94959D_100));
        }
    }
}
