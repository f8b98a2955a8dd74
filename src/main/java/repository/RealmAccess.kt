/*
 * Opens the default Realm for a single block and always closes it, even on an exception, so
 * managed objects must be copied or converted inside the block.
 */
package repository

import io.realm.Realm

/** Runs the block on the default Realm and closes it. */
internal fun <T> realmQuery(block: (Realm) -> T): T {
    val realm = Realm.getDefaultInstance()
    try {
        return block(realm)
    } finally {
        realm.close()
    }
}

/** Runs the block in a write transaction of the default Realm. */
internal fun realmWrite(block: (Realm) -> Unit) {
    // executeTransaction commits when the block ends, and on an exception it cancels the
    // transaction and rethrows.
    realmQuery { realm -> realm.executeTransaction { block(it) } }
}
