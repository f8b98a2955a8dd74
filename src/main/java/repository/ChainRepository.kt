/*
 * Keeps the chain table and its localized names in Realm and turns them into BcEntity objects.
 * getChains seeds the two built-in chains through save when the chain table is empty, then joins
 * each chain with its names. loadChainList fetches the backend list and writes it through the same
 * save before telling the caller. clear empties both tables, so the next getChains seeds the
 * defaults again.
 */
package repository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.wallet.BlockEntity
import com.app.base.business.network.entity.wallet.NameEntity
import com.app.base.business.network.request.HttpDataRequest
import com.app.business.base.module.realm.table.RmBlockChainName
import com.app.business.base.module.realm.table.RmBlockChainWork
import com.blankj.utilcode.util.Utils
import entity.BcEntity
import io.realm.Realm
import java.util.Locale

/**
 * The supported block chains (RmBlockChainWork, names per language in RmBlockChainName), filled
 * from the backend's chain list (`chains`); until it has loaded, the table holds Ethereum (1) and
 * BNB Smart Chain (56).
 */
class ChainRepository private constructor() {

    companion object {
        private val instance = ChainRepository()

        @JvmStatic
        fun getInstance(): ChainRepository = instance
    }

    /**
     * Goes through getChains, so it may seed the defaults and it re-reads every chain on each
     * call.
     */
    fun getChain(id: Long): BcEntity? = getChains().firstOrNull { it.id == id }

    fun getChains(): MutableList<BcEntity> {
        if (realmQuery { it.where(RmBlockChainWork::class.java).count() } == 0L) save(defaultChains())
        // The managed results are read only inside the try, before the Realm closes; every value
        // is copied into plain BcEntity objects.
        val realm = Realm.getDefaultInstance()
        try {
            val names = realm.where(RmBlockChainName::class.java).findAll()
            return realm.where(RmBlockChainWork::class.java).findAll().map { work ->
                val chainNames = names.filter { it.bcId == work.id }
                // The name is chosen in this order: the device language, then English, then any
                // name, and finally the chain code. For example, on a German device with only en
                // and zh names, the en name is used.
                val name = chainNames.firstOrNull { it.language == Locale.getDefault().language }
                    ?: chainNames.firstOrNull { it.language == "en" } ?: chainNames.firstOrNull()
                BcEntity().apply {
                    id = work.id
                    chain = work.chain
                    this.name = name?.name ?: work.chain
                    symbol = work.symbol
                    chainType = work.type
                    icon = work.icon
                    txUrl = work.txUrl
                    explorerUrl = work.explorerUrl
                }
            }.toMutableList()
        } finally {
            realm.close()
        }
    }

    /** Loads the chain list from the backend into the table, then calls onSuccess (or onFail with the message). */
    fun loadChainList(activity: FragmentActivity, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // save runs before onSuccess, so chains read in the callback already include the new list.
        // On failure, only the message is passed on.
        HttpDataRequest.blockList(activity.lifecycleScope, { list ->
            save(list)
            onSuccess()
        }, { _, msg -> onFail(msg) })
    }

    fun save(list: List<BlockEntity>) {
        val realm = Realm.getDefaultInstance()
        try {
            // One transaction covers the whole list, so either all of it is written or none.
            // Chains missing from the list are not removed.
            realm.executeTransaction { r ->
                val now = System.currentTimeMillis()
                for (block in list) {
                    r.copyToRealmOrUpdate(RmBlockChainWork().apply {
                        id = block.id
                        chain = block.chain
                        symbol = block.symbol
                        type = block.type
                        icon = block.ico
                        txUrl = block.url
                        explorerUrl = block.explorer
                        // Both times are set to now on every save, so a re-saved chain's
                        // createTime moves too.
                        createTime = now
                        updateTime = now
                    })
                    // The chain's old names are deleted first, so names the backend has dropped do
                    // not linger.
                    r.where(RmBlockChainName::class.java).equalTo("bcId", block.id).findAll().deleteAllFromRealm()
                    block.name.forEachIndexed { index, name ->
                        r.copyToRealmOrUpdate(RmBlockChainName().apply {
                            // Name ids come from the chain id and the list position; for example,
                            // chain 56 with two names gets 5600 and 5601.
                            id = block.id * 100 + index
                            language = name.type
                            this.name = name.name
                            bcId = block.id
                        })
                    }
                }
            }
        } finally {
            realm.close()
        }
    }

    private fun defaultChains(): List<BlockEntity> {
        // Icons are android.resource URIs that point by name to this app's mipmap resources.
        val icons = "android.resource://" + Utils.getApp().packageName + "/mipmap/"
        return listOf(
            BlockEntity().apply {
                id = 1
                chain = "ETH"
                symbol = "ETH"
                type = "ERC20"
                ico = icons + "icon_eth_coin"
                url = "https://etherscan.io/tx/"
                explorer = "https://etherscan.io/address/"
                name = arrayListOf(NameEntity().apply { type = "en"; name = "Ethereum" })
            },
            BlockEntity().apply {
                id = 56
                chain = "BSC"
                symbol = "BNB"
                type = "BEP20"
                ico = icons + "icon_bsc_coin"
                url = "https://bscscan.com/tx/"
                explorer = "https://bscscan.com/address/"
                name = arrayListOf(NameEntity().apply { type = "en"; name = "BNB Smart Chain" })
            }
        )
    }

    fun clear() {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                r.delete(RmBlockChainWork::class.java)
                r.delete(RmBlockChainName::class.java)
            }
        } finally {
            realm.close()
        }
    }
}
