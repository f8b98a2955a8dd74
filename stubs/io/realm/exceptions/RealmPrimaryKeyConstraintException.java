// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException (io.realm:realm-android-library).
package io.realm.exceptions;

/**
 * Thrown when a plain copyToRealm or insert meets a row that already holds the same primary key.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
