/*
 * Owner record with a nullable address, config and profile image, plus an optional NFTUser.
 */
package com.app.base.business.network.entity.wallet

class NFTOwner {
    var address: String? = null
    var config: String? = null
    var profile_img_url: String? = null
    var user: NFTUser? = null
}
