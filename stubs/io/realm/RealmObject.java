// Stand-in for Realm Java's io.realm.RealmObject (io.realm:realm-android-library): base class of stored models.
package io.realm;

/**
 * Base of the model classes. An instance is unmanaged until the store copies it in; the copies that
 * the store hands out are its rows, so changes made to them inside a write transaction are kept.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this row; null while the object is unmanaged. */
    transient RealmStore store;

    public RealmObject() {
    }

    /** Removes this row from its store; it must be called inside a write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWrite();
        if (!store.remove(this)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. It may have been deleted already.");
        }
    }

    /** Unmanaged objects are always valid; a row is valid until it is deleted. */
    public final boolean isValid() {
        return store == null || store.contains(this);
    }
}
