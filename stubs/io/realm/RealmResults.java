// Stand-in for Realm Java's io.realm.RealmResults (io.realm:realm-android-library).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows a query found, in its order. The list holds the stored rows themselves; it is taken when
 * the query runs and does not follow later writes.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        sorted.sort(RealmQuery.comparator(clazz, fieldName, sortOrder));
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** Deletes every row of these results from the store; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.store().checkWrite();
        if (rows.isEmpty()) return false;
        for (E row : rows) realm.store().remove(row);
        rows.clear();
        return true;
    }

    public boolean deleteFirstFromRealm() {
        realm.store().checkWrite();
        if (rows.isEmpty()) return false;
        realm.store().remove(rows.remove(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        realm.store().checkWrite();
        if (rows.isEmpty()) return false;
        realm.store().remove(rows.remove(rows.size() - 1));
        return true;
    }
}
