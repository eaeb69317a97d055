package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (served, but its native core does not load on the JVM): the objects a query
 * found, as a list of the stored objects themselves.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> found) {
        super(found);
        this.realm = realm;
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) {
            return false;
        }
        realm.delete(remove(0));
        return true;
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        while (!isEmpty()) {
            realm.delete(remove(0));
        }
        return any;
    }
}
