/*
 * Holds a pending session request's id and the metadata of the peer asking to connect.
 */
package com.app.business.base.module.wallet.dapp

import com.ixdarex.walletconnect.models.WCPeerMeta

class WCSessionRequest {

    var id: Long
    var peer: WCPeerMeta

    constructor(id: Long, peer: WCPeerMeta) {
        this.id = id
        this.peer = peer
    }

}
