/*
 * Shows an idiom's page for the "idiom" extra. The title and the like icon are set at once, the
 * icon from the local Realm store, and IdiomDetailLoader fetches the idiom on a new thread. When
 * the loader answers with data, the beans are kept, the pinyin is shown and tab 0 opens. When it
 * answers with null, the no-data view shows and no tab is opened. Tab taps and the like button
 * work on the same beans and store through the activity's fields.
 */
package com.dallevia.fyj.e1k.activity.detail.idiom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.idiom.BasicDataBean;
import com.dallevia.fyj.e1k.bean.idiom.DetailDataBean;
import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;
import com.dallevia.fyj.e1k.fragment.idiom.BasicFragment;
import com.dallevia.fyj.e1k.fragment.idiom.ExampleFragment;
import com.dallevia.fyj.e1k.fragment.idiom.StoryFragment;
import com.dallevia.fyj.e1k.fragment.idiom.SynonymFragment;

import app.base.BaseActivity;
import app.task.idiom.IdiomDetailLoader;

/**
 * An idiom's page: title, pinyin, a like button and four tabs (meaning, example and grammar,
 * source and story, synonyms and antonyms). An idiom the server does not know shows "no data".
 */
public class IdiomDetailActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tv_tab_basic, R.id.tv_tab_example, R.id.tv_tab_story, R.id.tv_tab_synonym};

    public String idiom;
    public BasicDataBean basicData;
    public DetailDataBean detailData;

    /**
     * Entry point for other screens: it puts the idiom under "idiom", the key initView reads back.
     */
    public static void start(BFYBaseActivity activity, String idiom) {
        activity.startActivity(new Intent(activity, IdiomDetailActivity.class).putExtra("idiom", idiom));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idiom_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        idiom = getIntent().getStringExtra("idiom");
        ((TextView) findViewById(R.id.tv_title)).setText(idiom);
        // The like icon comes from the store before any network data, so it is correct even when
        // loading fails.
        showLiked();
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.img_like).setOnClickListener(view -> like());
        addClickListeners(TABS, view -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == view.getId()) {
                    showTab(i);
                }
            }
        });
        new Thread(new IdiomDetailLoader(idiom, this, (basic, detail) -> {
            // Only basic is checked, because the loader passes null for both when nothing came
            // back.
            if (basic == null) {
                findViewById(R.id.tv_none_data).setVisibility(View.VISIBLE);
                return;
            }
            basicData = basic;
            detailData = detail;
            ((TextView) findViewById(R.id.tv_pinyin)).setText(basic.getPinyin());
            showTab(0);
        })).start();
    }

    public void showTab(int index) {
        // Four new fragments are built on each call and only the chosen one is used. It gets both
        // beans as Serializable arguments.
        Fragment[] fragments = {new BasicFragment(), new ExampleFragment(), new StoryFragment(), new SynonymFragment()};
        Bundle arguments = new Bundle();
        arguments.putSerializable("basicData", basicData);
        arguments.putSerializable("detailData", detailData);
        fragments[index].setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_idiom_content, fragments[index]).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.color_5169FD_100 : R.color.color_94959D_100));
        }
    }

    /**
     * Toggles the like. The state is read before the transaction. Unliking deletes every
     * LikeIdiomBean with this idiom text, so any duplicate rows go with one tap. Liking copies in
     * one new row.
     */
    private void like() {
        boolean liked = isLiked();
        realm.beginTransaction();
        if (liked) {
            realm.where(LikeIdiomBean.class).equalTo("idiom", idiom).findAll().deleteAllFromRealm();
        } else {
            LikeIdiomBean like = new LikeIdiomBean();
            like.setIdiom(idiom);
            realm.copyToRealm(like);
        }
        realm.commitTransaction();
        // The icon is read again from the store after the commit rather than flipped, so it always
        // shows what was stored.
        showLiked();
    }

    public boolean isLiked() {
        // Liked means that at least one stored row holds this idiom text.
        return realm.where(LikeIdiomBean.class).equalTo("idiom", idiom).findFirst() != null;
    }

    private void showLiked() {
        ((ImageView) findViewById(R.id.img_like)).setImageResource(isLiked() ? R.mipmap.detail_like_selected : R.mipmap.detail_like);
    }
}
