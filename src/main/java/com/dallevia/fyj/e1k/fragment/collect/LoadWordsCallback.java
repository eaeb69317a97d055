package com.dallevia.fyj.e1k.fragment.collect;

import com.dallevia.fyj.e1k.bean.LikeWordBean;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills the list with copies of the liked characters and words, the newest first.
 */
public class LoadWordsCallback implements Realm.Transaction {
    public final ArrayList<LikeWordBean> words;

    public LoadWordsCallback(NewWordFragment fragment, ArrayList<LikeWordBean> words) {
        this.words = words;
    }

    @Override
    public void execute(Realm realm) {
        List<LikeWordBean> stored = realm.copyFromRealm(realm.where(LikeWordBean.class).findAll());
        Collections.reverse(stored);
        words.addAll(stored);
    }
}
