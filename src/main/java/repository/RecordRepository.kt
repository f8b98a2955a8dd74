/*
 * Reads a wallet's transfer records as detached copies, newest first, and empties the record
 * tables.
 */
package repository

import com.app.business.base.module.realm.table.RmTradRecord
import com.app.business.base.module.realm.table.RmTransfer

/**
 * The local records of transfers (RmTransfer) and trades (RmTradRecord).
 */
class RecordRepository private constructor() {

    companion object {
        private val instance = RecordRepository()

        @JvmStatic
        fun get(): RecordRepository = instance
    }

    /** The wallet's transfers, newest first. */
    fun getTransfers(walletId: Long): List<RmTransfer> = realmQuery { realm ->
        realm.copyFromRealm(realm.where(RmTransfer::class.java).equalTo("wId", walletId).findAll())
            .sortedByDescending { it.getTime() }
    }

    fun clear() {
        // Deletes every transfer and trade record of every wallet in a single transaction.
        realmWrite { realm ->
            realm.delete(RmTransfer::class.java)
            realm.delete(RmTradRecord::class.java)
        }
    }
}
