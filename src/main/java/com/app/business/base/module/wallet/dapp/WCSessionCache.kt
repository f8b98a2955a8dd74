/*
 * Mutable record of one WalletConnect session: its ids, chain, wallet address, session object and
 * the remote peer's metadata.
 */
package com.app.business.base.module.wallet.dapp

import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.session.WCSession

class WCSessionCache {
    var sessionId = ""
    var chainId = 0L
    var address = ""

    var remotePeerId: String? = null
    var session: WCSession? = null
    var peerId: String? = null

    var peerMeta: WCPeerMeta? = null
}
