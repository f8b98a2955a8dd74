/*
 * Stores and reads wallet assets through the shared Realm helpers, converting each RmAssets row
 * into an AssetsVO so that callers never hold managed objects. The lookups by wallet, by main coin
 * and by contract address all reuse the sorted list from getAssets. Saving assigns a new id when
 * needed and upserts the row, keeping the time it was first created.
 */
package repository

import com.app.business.base.module.realm.table.RmAssets
import entity.AssetsVO
import io.realm.Realm

/**
 * The assets of each wallet (RmAssets): its chain's main coin and its tokens, with balances.
 */
class AssetRepository private constructor() {

    companion object {
        private val instance = AssetRepository()

        @JvmStatic
        fun getInstance(): AssetRepository = instance
    }

    /** The wallet's assets, main coin first. */
    fun getAssets(walletId: Long): MutableList<AssetsVO> = realmQuery { realm ->
        realm.where(RmAssets::class.java).equalTo("wId", walletId).findAll()
            .sortedWith(compareByDescending<RmAssets> { it.isDefault }.thenBy { it.createTime })
            .map(::toVO).toMutableList()
    }

    fun getAsset(id: Long): AssetsVO? =
        realmQuery { realm -> realm.where(RmAssets::class.java).equalTo("id", id).findFirst()?.let(::toVO) }

    /** The main coin of the wallet. */
    fun findDefault(walletId: Long): AssetsVO? = getAssets(walletId).firstOrNull { it.isMainCoin }

    /** The wallet's asset of this contract address. */
    fun findAsset(walletId: Long, address: String): AssetsVO? =
        getAssets(walletId).firstOrNull { it.address.equals(address, true) }

    fun getBalance(id: Long): String = getAsset(id)?.balance ?: ""

    /** Adds or updates the asset (a new id when it has none). */
    fun saveAsset(asset: AssetsVO) {
        if (asset.id == 0L) {
            // An id of 0 marks a new asset. It gets the highest id across all wallets plus one,
            // for example 1 when the table is empty or 8 when the highest is 7.
            asset.id = (realmQuery { realm -> realm.where(RmAssets::class.java).findAll().maxOfOrNull { it.id } } ?: 0L) + 1
        }
        realmWrite { realm -> realm.copyToRealmOrUpdate(toRealm(asset, realm)) }
    }

    fun deleteAsset(id: Long) {
        realmWrite { realm -> realm.where(RmAssets::class.java).equalTo("id", id).findAll().deleteAllFromRealm() }
    }

    fun deleteByWalletId(walletId: Long) {
        realmWrite { realm -> realm.where(RmAssets::class.java).equalTo("wId", walletId).findAll().deleteAllFromRealm() }
    }

    /**
     * Copies the row while the Realm is still open; isDefault becomes isMainCoin.
     */
    private fun toVO(rm: RmAssets) = AssetsVO().apply {
        id = rm.id
        walletId = rm.wId
        bcId = rm.bcId
        chain = rm.chain
        symbol = rm.symbol
        name = rm.name
        icon = rm.icon
        address = rm.address
        balance = rm.balance
        decimals = rm.decimals
        isMainCoin = rm.isDefault
        updateTime = rm.updateTime
    }

    private fun toRealm(vo: AssetsVO, realm: Realm) = RmAssets().apply {
        id = vo.id
        wId = vo.walletId
        bcId = vo.bcId
        chain = vo.chain
        symbol = vo.symbol
        name = vo.name
        realname = vo.name
        icon = vo.icon
        address = vo.address
        balance = vo.balance
        decimals = vo.decimals
        isDefault = vo.isMainCoin
        // updateTime is always the save time, whatever the VO carries.
        updateTime = System.currentTimeMillis()
        // createTime keeps the stored row's value, so re-saving never moves an asset in getAssets'
        // order. A new row takes the VO's updateTime, or the save time when that is 0. This runs
        // inside the write transaction, which is why the Realm is passed in.
        createTime = realm.where(RmAssets::class.java).equalTo("id", vo.id).findFirst()?.createTime
            ?: if (vo.updateTime == 0L) updateTime else vo.updateTime
    }
}
