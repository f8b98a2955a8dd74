// Stand-in for Realm Java's io.realm.RealmModel (io.realm:realm-android-library): marker of stored classes.
package io.realm;

/**
 * Implemented by every class the store keeps, usually through {@link RealmObject}.
 */
public interface RealmModel {
}
