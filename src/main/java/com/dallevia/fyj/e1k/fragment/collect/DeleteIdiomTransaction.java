/*
 * A Realm transaction that deletes every liked idiom in the results it was built with.
 */
package com.dallevia.fyj.e1k.fragment.collect;

import com.dallevia.fyj.e1k.bean.idiom.LikeIdiomBean;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Deletes the given liked idioms from the store.
 */
public class DeleteIdiomTransaction implements Realm.Transaction {
    public final RealmResults<LikeIdiomBean> likes;

    public DeleteIdiomTransaction(IdiomFragment fragment, RealmResults<LikeIdiomBean> likes) {
        this.likes = likes;
    }

    @Override
    public void execute(Realm realm) {
        // Realm allows deleteAllFromRealm only inside a write transaction, which is why this runs
        // from execute.
        likes.deleteAllFromRealm();
    }
}
