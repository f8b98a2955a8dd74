package com.ixdarex.walletconnect

import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.session.WCSession
import java.util.Date

/**
 * A session kept by a WCSessionStore: the session, the chain, both peer ids and the DApp's
 * description.
 */
data class WCSessionStoreItem(
    val session: WCSession,
    val chainId: Int,
    val peerId: String,
    val remotePeerId: String,
    val remotePeerMeta: WCPeerMeta,
    val isAutoSign: Boolean = false,
    val date: Date = Date()
)
