/*
 * Groups one contract's NFTs: nft_assets_list holds the NFTListEntity items, and the other fields
 * carry summary data for the contract.
 */
package com.app.base.business.network.entity.wallet

class NFTEntity {
    var nft_assets_list: List<NFTListEntity>? = null
    var name: String? = ""
    var contract_address: String? = ""
    var symbol: String? = ""
    var erc_type: String? = ""
    var count = 0
    var banner_img_url: String? = ""
    var profile_img_url: String? = ""
    /**
     * Both prices are nullable strings, so they need parsing before any arithmetic.
     */
    var floor_price: String? = ""
    var total_price: String? = ""
}
