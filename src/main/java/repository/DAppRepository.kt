/*
 * Caches DApp list entries in Realm per chain and finds them by URL, returning detached copies.
 */
package repository

import com.app.base.business.network.entity.dapp.DAppList
import com.app.business.base.module.realm.table.RmDAppAll

/**
 * The DApps of each chain's list (RmDAppAll), cached when the list loads.
 */
class DAppRepository private constructor() {

    companion object {
        private val instance = DAppRepository()

        @JvmStatic
        fun getInstance(): DAppRepository = instance
    }

    /** The chain's DApp at this URL. */
    fun findDApp(bcId: Long, url: String): RmDAppAll? = realmQuery { realm ->
        realm.where(RmDAppAll::class.java).equalTo("bcId", bcId).equalTo("url", url).findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun saveDApp(bcId: Long, item: DAppList) {
        realmWrite { realm ->
            realm.copyToRealmOrUpdate(RmDAppAll().apply {
                // The key joins the chain and the DApp id, for example "56-12" for DApp 12 on
                // chain 56, so one DApp listed on two chains gets two rows.
                key = "$bcId-${item.id}"
                id = item.id
                this.bcId = bcId
                // datetime records when the entry was cached; it is not a value taken from the
                // list.
                datetime = System.currentTimeMillis()
                name = item.name
                remark = item.remark
                url = item.url
                image = item.logo
            })
        }
    }
}
