/*
 * Loads a wallet's NFTs from the backend on the chain set by bind, stores them in Realm, and reads
 * the stored collections back as NFTAssetEntity items. bind must run before fetchNft or loadNfts,
 * because both send the chain it stored. save replaces the data in one transaction, and loadCache
 * reads detached copies so they can be used after the Realm is closed.
 */
package nft

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.base.business.network.entity.wallet.NFTEntity
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.ov.NFTAssetEntity
import com.app.business.base.module.realm.table.RmNFTAsset
import com.app.business.base.module.realm.table.RmNFTGroup
import entity.NFTGroup
import io.realm.Realm

/**
 * The NFTs the current wallet holds, from the backend (assets/nft_assets) on the bound chain, kept
 * as collections (RmNFTGroup) and items (RmNFTAsset).
 */
class NftRepository private constructor() {

    companion object {
        private val instance = NftRepository()

        @JvmStatic
        fun getInstance(): NftRepository = instance
    }

    private var bcId: Long = 0
    /**
     * Set only by bind; it stays empty until then.
     */
    private var chain: String = ""

    /** The chain the NFTs are loaded on. */
    fun bind(activity: FragmentActivity, bcId: Long, chain: String) {
        this.bcId = bcId
        this.chain = chain
    }

    /** The stored collections. */
    fun loadCache(onLoaded: (List<NFTAssetEntity>) -> Unit) {
        // copyFromRealm detaches the rows. This is needed because query closes the Realm before
        // the list is mapped.
        val groups = query { realm -> realm.copyFromRealm(realm.where(RmNFTGroup::class.java).findAll()) }
        onLoaded(groups.map(::toEntity))
    }

    /** Loads the wallet's collections, stores them and hands them to onSuccess. */
    fun fetchNft(
        activity: FragmentActivity,
        address: String,
        name: String,
        onSuccess: (List<NFTAssetEntity>) -> Unit,
        onFail: (Int, String) -> Unit
    ) {
        // On success the response is saved first and then read back, so onSuccess gets what is
        // stored in Realm rather than the raw response list.
        HttpChainRequest.queryNFTList(activity.lifecycleScope, address, chain, { list ->
            save(address, list)
            loadCache(onSuccess)
        }, onFail)
    }

    /** Loads and stores the wallet's NFTs. */
    fun loadNfts(activity: FragmentActivity, walletId: Long?, address: String?) {
        // Returns without any request when walletId is null or address is null or empty.
        if (walletId == null || address.isNullOrEmpty()) return
        HttpChainRequest.queryNFTList(activity.lifecycleScope, address, chain, { list -> save(address, list) })
    }

    private fun save(walletAddress: String, list: List<NFTEntity>) {
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                r.delete(RmNFTGroup::class.java)
                r.where(RmNFTAsset::class.java).equalTo("walletAddress", walletAddress).findAll().deleteAllFromRealm()
                // New ids continue past the largest id still present for any wallet. E.g. if other
                // wallets' items reach id 7, this batch starts at 8; with no rows left it starts
                // at 1.
                var nextId = (r.where(RmNFTAsset::class.java).findAll().maxOfOrNull { it.id } ?: 0L) + 1
                for (group in list) {
                    r.copyToRealmOrUpdate(RmNFTGroup().apply {
                        address = group.contract_address
                        name = group.name
                        pic = group.profile_img_url
                        symbol = group.symbol
                        ercType = group.erc_type
                        totalPrice = group.total_price
                        floorPrice = group.floor_price
                        count = group.count
                    })
                    group.nft_assets_list?.forEach { item ->
                        r.copyToRealmOrUpdate(RmNFTAsset().apply {
                            id = nextId++
                            this.walletAddress = walletAddress
                            // Missing item fields are stored as empty strings, so these columns
                            // hold no nulls.
                            token_id = item.token_id ?: ""
                            name = item.name ?: ""
                            address = item.contract_address ?: ""
                            symbol = item.symbol ?: ""
                            image_url = item.img_original_url ?: ""
                            image_thumbnail_url = item.img_thumbnail_url ?: ""
                            asset_contract_type = item.erc_type ?: ""
                            is_set = item.is_set
                        })
                    }
                }
            }
        } finally {
            // The Realm is closed even if the transaction throws; executeTransaction cancels its
            // changes on an exception and rethrows it.
            realm.close()
        }
    }

    /**
     * Only the collection's header fields are mapped. Items and stored values such as symbol and
     * total price are not copied into the entity.
     */
    private fun toEntity(group: RmNFTGroup) = NFTAssetEntity().apply {
        this.group = NFTGroup().apply {
            address = group.address
            title = group.name
            avatarUrl = group.pic
            haveCount = group.count
            floorPrice = group.floorPrice
        }
    }

    /**
     * Opens a Realm for the block and always closes it afterwards, so the block must not return
     * live Realm objects. loadCache copies them out first.
     */
    private fun <T> query(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }
}
