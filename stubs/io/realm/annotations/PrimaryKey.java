// Stand-in for Realm Java's annotation io.realm.annotations.PrimaryKey (io.realm:realm-annotations).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a row: no two rows of a class share it, and copyToRealmOrUpdate/insertOrUpdate replace the row holding it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
