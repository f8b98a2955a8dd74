/*
 * Fetches the current wallet's balances and stores them, then fetches and stores their prices.
 * Callers can also register one-shot listeners that run when the prices are stored. fetchAssets
 * drives the work: the balance query saves rows through saveAssets, then onFetched runs, and a
 * price query for the saved assets follows. The listener list and the assetsSynced flag are shared
 * process-wide state; the flag is only read and written from outside and is never changed here.
 */
package sync

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.assets.AssetListEntity
import com.app.base.business.network.entity.wallet.QueryTokenRate
import com.app.base.business.network.request.HttpChainRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import entity.AssetsVO
import event.ReloadAssetsEvent
import manager.WalletManager
import repository.AssetRepository
import repository.PriceRepository

/**
 * Syncs the current wallet's assets from the backend: balances (assets/token_assets) into the asset
 * table, then prices (assets/token_price) into the price table; listeners hear when the prices are
 * stored.
 */
object AssetSyncManager {

    /**
     * Drained after each stored price batch, so each listener runs at most once.
     */
    private val listeners = mutableListOf<() -> Unit>()
    private var assetsSynced = false

    fun setAssetsSynced(synced: Boolean) {
        assetsSynced = synced
    }

    fun isAssetsSynced(): Boolean = assetsSynced

    /** Fetches the current wallet's balances and prices (as at sign-in, with no screen open) and asks the asset list to fetch again. */
    fun sync() {
        // The process lifecycle scope outlives any screen, so the fetch continues while no
        // activity is open.
        fetchAssets(ProcessLifecycleOwner.get().lifecycleScope) {}
        // The event is posted right away, without waiting for the fetch to finish.
        LiveEventBus.get(ReloadAssetsEvent::class.java.simpleName, ReloadAssetsEvent::class.java).post(ReloadAssetsEvent())
    }

    /** Calls onSynced once, when the prices of the next fetch are stored. */
    fun listen(onSynced: () -> Unit) {
        listeners.add(onSynced)
    }

    /** Fetches the balances of the current wallet; onFetched runs once they are stored. */
    fun fetchAssets(scope: LifecycleCoroutineScope, onFetched: () -> Unit) {
        // Without a current wallet nothing is fetched, and neither onFetched nor the listeners
        // run.
        val wallet = WalletManager.getInstance().getCurrentWallet() ?: return
        HttpChainRequest.queryAssetList(scope, wallet.address, wallet.chain, { list ->
            val assets = saveAssets(wallet.id, wallet.bcId, wallet.chain, list)
            // Runs before prices are queried, so a screen can show new balances while prices are
            // still loading.
            onFetched()
            // One rate query per saved asset, carrying its id, symbol and contract address.
            val query = ArrayList(assets.map { QueryTokenRate(it.id, it.symbol, it.address) })
            HttpChainRequest.queryExchRate(scope, query, { prices ->
                for (asset in assets) {
                    // Matching ignores case and takes the first ticker, e.g. asset "eth" matches
                    // ticker "ETH"; an asset with no ticker keeps its old price.
                    val ticker = prices.firstOrNull { it.symbol.equals(asset.symbol, true) } ?: continue
                    // The price is stored both as received and as a number; a string such as
                    // "1.25" gives 1.25 and an unparseable one gives 0.0.
                    PriceRepository.getInstance().savePrice(asset.id, ticker.price, ticker.price.toDoubleOrNull() ?: 0.0, ticker.symbol)
                }
                // Copies the list, then clears it, then calls; a listener that calls listen again
                // is kept for the next fetch instead of running now.
                val done = listeners.toList()
                listeners.clear()
                done.forEach { it() }
            })
        })
    }

    /**
     * Upserts one row per returned item and returns the saved rows in the response's order, for
     * the price query.
     */
    private fun saveAssets(walletId: Long, bcId: Long, chain: String, list: List<AssetListEntity>): List<AssetsVO> {
        val repository = AssetRepository.getInstance()
        return list.map { item ->
            val asset = repository.findAsset(walletId, item.contract_address) ?: AssetsVO().apply {
                this.walletId = walletId
                this.bcId = bcId
                this.chain = chain
                address = item.contract_address
                isMainCoin = item.contract_address.isEmpty()
            }
            asset.symbol = item.symbol
            asset.name = item.name
            // A missing icon is stored as an empty string, so the column always holds text.
            asset.icon = item.icon ?: ""
            asset.balance = item.balance
            asset.decimals = item.decimals.toString()
            repository.saveAsset(asset)
            asset
        }
    }
}
