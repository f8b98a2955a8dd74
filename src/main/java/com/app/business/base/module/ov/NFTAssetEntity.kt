/*
 * Mutable holder for one NFT group's items, a message and an open flag; state starts as LOADING.
 */
package com.app.business.base.module.ov

import entity.NFTGroup
import entity.NftItem

class NFTAssetEntity {

    var group: NFTGroup? = null

    var message: String? = ""

    var list: List<NftItem>? = null

    var open: Boolean = false

    var state: NFTLoadState = NFTLoadState.LOADING

}
