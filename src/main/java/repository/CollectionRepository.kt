/*
 * Keeps favourite DApps in Realm per chain and returns detached copies, so callers can read them
 * after the Realm closes. Adding stamps the chain and the time on the caller's object before the
 * upsert, and both lists sort on that time.
 */
package repository

import com.app.business.base.module.realm.table.RmDAppCollection

/**
 * Favourite DApps (RmDAppCollection) per chain.
 */
class CollectionRepository private constructor() {

    companion object {
        private val instance = CollectionRepository()

        @JvmStatic
        fun getInstance(): CollectionRepository = instance
    }

    /**
     * Matches both the chain and the DApp id; the result is null when this chain has no such
     * favourite.
     */
    fun findCollection(bcId: Long, id: Int): RmDAppCollection? = realmQuery { realm ->
        realm.where(RmDAppCollection::class.java).equalTo("bcId", bcId).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }

    /** The chain's favourites, newest first. */
    fun getCollections(bcId: Long): List<RmDAppCollection> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmDAppCollection::class.java).equalTo("bcId", bcId).findAll()).sortedByDescending { it.datetime }
    }

    /** Every favourite, newest first. */
    fun getAllCollections(): List<RmDAppCollection> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmDAppCollection::class.java).findAll()).sortedByDescending { it.datetime }
    }

    fun addCollection(bcId: Long, item: RmDAppCollection) {
        // The caller's item is changed in place: it takes the chain and the current time, which
        // puts it first in both lists.
        item.bcId = bcId
        item.datetime = System.currentTimeMillis()
        realmWrite { realm -> realm.copyToRealmOrUpdate(item) }
    }

    fun removeCollection(bcId: Long, id: Int) {
        realmWrite { realm ->
            realm.where(RmDAppCollection::class.java).equalTo("bcId", bcId).equalTo("id", id).findAll().deleteAllFromRealm()
        }
    }

    /** Takes the remark the DApp list now gives the favourite of this DApp id. */
    fun updateRemark(id: Int, remark: String) {
        // Matches on the DApp id alone, so every chain's favourite of that DApp takes the new
        // remark.
        realmWrite { realm ->
            realm.where(RmDAppCollection::class.java).equalTo("id", id).findAll().forEach { it.remark = remark }
        }
    }
}
