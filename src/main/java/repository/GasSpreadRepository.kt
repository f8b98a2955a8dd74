/*
 * Stores per-chain gas data in Realm so that the price tiers and the gas limit can be written
 * separately without overwriting each other.
 */
package repository

import com.app.business.base.module.realm.table.RmGasSpread

/**
 * The gas price tiers and the last gas limit per chain (RmGasSpread, one row per bcId), in wei.
 */
class GasSpreadRepository private constructor() {

    companion object {
        private val instance = GasSpreadRepository()

        @JvmStatic
        fun getInstance(): GasSpreadRepository = instance
    }

    fun getGasSpread(bcId: Long): RmGasSpread? = realmQuery { realm ->
        realm.where(RmGasSpread::class.java).equalTo("bcId", bcId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    /** Stores the price tiers, keeping the chain's gas limit. */
    fun saveGasSpread(spread: RmGasSpread) {
        // The caller's object is changed: its gasLimit becomes the stored one, or an empty string
        // when the chain has none yet.
        spread.gasLimit = getGasSpread(spread.bcId)?.gasLimit ?: ""
        realmWrite { realm -> realm.copyToRealmOrUpdate(spread) }
    }

    fun saveGasLimit(bcId: Long, gasLimit: String) {
        // Starts from a detached copy of the stored row, or from a new row holding only the chain
        // id.
        val spread = getGasSpread(bcId) ?: RmGasSpread().apply { this.bcId = bcId }
        spread.gasLimit = gasLimit
        realmWrite { realm -> realm.copyToRealmOrUpdate(spread) }
    }
}
