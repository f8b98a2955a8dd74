package com.app.business.base.module.ov

import d1.NFTGroup
import d1.NFTItem

/**
 * Per-group NFT state; state starts at LOADING and list stays null until filled.
 */
class NFTAssetEntity {

    var group: NFTGroup? = null

    var message: String? = ""

    var list: List<NFTItem>? = null

    var open: Boolean = false

    var state: NFTLoadState = NFTLoadState.LOADING

}
