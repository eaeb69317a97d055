package com.dallevia.fyj.e1k.activity.like;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.LikeWordBean;
import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;
import com.dallevia.fyj.e1k.bean.poetry.CollectionBean;
import com.dallevia.fyj.e1k.fragment.collect.IdiomFragment;
import com.dallevia.fyj.e1k.fragment.collect.NewWordFragment;
import com.dallevia.fyj.e1k.fragment.collect.PoetryFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.BaseActivity;
import io.realm.RealmModel;

/**
 * The collection: liked characters and words, liked idioms and collected poems, one tab each. The
 * clear button deletes every like of the tab in view; it shows only while that tab has data.
 */
public class MyLikeActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tv_tab_word, R.id.tv_tab_idiom, R.id.tv_tab_poetry};
    private static final List<Class<? extends RealmModel>> LIKES = Arrays.asList(LikeWordBean.class, LikeIdiomBean.class, CollectionBean.class);

    public View ll_clear_all_like;
    public NewWordFragment newWordFragment;
    public IdiomFragment idiomFragment;
    public PoetryFragment poetryFragment;
    public Fragment[] fragments;
    public int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tabs are built again from the store, so a saved state (the phone turned) is not
        // restored: NewWordFragment is made with its words and can't be made again without them.
        super.onCreate(null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ll_clear_all_like = findViewById(R.id.ll_clear_all_like);
        List<LikeWordBean> words = realm.copyFromRealm(realm.where(LikeWordBean.class).findAll());
        Collections.reverse(words);
        newWordFragment = new NewWordFragment(this, words, hasWords -> ll_clear_all_like.setVisibility(hasWords ? View.VISIBLE : View.GONE));
        idiomFragment = new IdiomFragment();
        poetryFragment = new PoetryFragment();
        fragments = new Fragment[]{newWordFragment, idiomFragment, poetryFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_like_content, newWordFragment)
                .add(R.id.fl_like_content, idiomFragment)
                .add(R.id.fl_like_content, poetryFragment)
                .commitNow();
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        ll_clear_all_like.setOnClickListener(view -> clearAll());
        addClickListeners(TABS, view -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == view.getId()) {
                    showTab(i);
                }
            }
        });
        showTab(0);
    }

    public void showTab(int index) {
        currentTab = index;
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).show(fragments[index]).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == index ? R.color.color_5169FD_100 : R.color.color_94959D_100));
        }
        boolean[] hasData = {newWordFragment.hasData, idiomFragment.hasData, poetryFragment.hasData};
        ll_clear_all_like.setVisibility(hasData[index] ? View.VISIBLE : View.GONE);
    }

    /** Deletes the likes of the tab in view; the tab's page is built again from the store. */
    public void clearAll() {
        realm.beginTransaction();
        realm.where(LIKES.get(currentTab)).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        getSupportFragmentManager().beginTransaction().detach(fragments[currentTab]).commitNow();
        getSupportFragmentManager().beginTransaction().attach(fragments[currentTab]).commitNow();
        ll_clear_all_like.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CollectionItemClickListener opens a poem from this activity, so its result (233 with
        // removeId when it was un-collected) arrives here, not in the poems tab.
        poetryFragment.onActivityResult(requestCode, resultCode, data);
    }
}
