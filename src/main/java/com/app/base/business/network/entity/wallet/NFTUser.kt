/*
 * Holds a single nullable username that is null until set.
 */
package com.app.base.business.network.entity.wallet

class NFTUser {
    var username: String? = null
}
