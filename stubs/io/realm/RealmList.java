// Stand-in for Realm Java's io.realm.RealmList (io.realm:realm-android-library).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model. The in-memory store copies it element by element, copying stored
 * models along with it.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        // A null array throws NullPointerException here; Realm's constructor throws
        // IllegalArgumentException.
        super(Arrays.asList(objects));
    }
}
