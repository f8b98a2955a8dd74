/*
 * Mutable holder for an NFT contract's metadata with snake_case field names; the string fields are
 * nullable and null by default, and the fee fields are Long values starting at zero.
 */
package com.app.base.business.network.entity.wallet

class NFTAssetContract {
    var address: String? = null
    var asset_contract_type: String? = null
    var buyer_fee_basis_points: Long = 0
    var created_date: String? = null
    var default_to_fiat = false
    var description: String? = null
    var dev_buyer_fee_basis_points: Long = 0
    var dev_seller_fee_basis_points: Long = 0
    var external_link: String? = null
    var image_url: String? = null
    var name: String? = null
    var nft_version: String? = null
    var only_proxied_transfers = false
    var opensea_buyer_fee_basis_points: Long = 0
    var opensea_seller_fee_basis_points: Long = 0
    var opensea_version: String? = null
    /**
     * Unlike the address fields, owner is a Long and not a string.
     */
    var owner: Long = 0
    var payout_address: String? = null
    var schema_name: String? = null
    var seller_fee_basis_points: Long = 0
    var symbol: String? = null
    /**
     * The total supply is kept as a nullable string, so callers must parse it before treating it
     * as a number.
     */
    var total_supply: String? = null
}
