/*
 * Mutable record for one NFT, identified by contract_address and token_id, with several image URL
 * variants stored as nullable strings.
 */
package com.app.base.business.network.entity.wallet

class NFTListEntity {
    var name: String? = ""
    /**
     * is_set is an Int that starts at 0.
     */
    var is_set = 0
    var contract_address: String? = ""
    var symbol: String? = ""
    var token_id: String? = ""
    var erc_type: String? = ""
    var img: String? = ""
    var img_original_url: String? = ""
    var img_thumbnail_url: String? = ""
    var snapshot_img: String? = ""
}
