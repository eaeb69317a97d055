package io.realm;

/**
 * Stand-in for Realm (served, but its native core does not load on the JVM): a stored object that
 * can delete itself from the store.
 */
public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        Realm.getDefaultInstance().delete(this);
    }
}
