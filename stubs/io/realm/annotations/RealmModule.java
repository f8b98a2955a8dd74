// Stand-in for Realm Java's annotation io.realm.annotations.RealmModule (io.realm:realm-annotations).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the model classes that make up a schema. A configuration built with modules(...) stores
 * only the classes its modules list.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    boolean allClasses() default false;

    /**
     * Realm's annotation also declares classNamingPolicy and fieldNamingPolicy, which this stub
     * lacks.
     */
    Class<?>[] classes() default {};
}
