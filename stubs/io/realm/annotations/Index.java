// Stand-in for Realm Java's annotation io.realm.annotations.Index (io.realm:realm-annotations).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as indexed; the in-memory store scans every row anyway, so this only documents intent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
