/*
 * Mutable holder for one wallet's token balance query, with chain, wallet and token addresses and
 * a BigDecimal balance that starts at zero.
 */
package com.app.base.business.network.entity.wallet

import java.math.BigDecimal

class AssetQuery {
    var id: Long = 0
    var isDefaultWallet: Boolean = false
    var txUrl: String = ""
    var chain: String = ""
    var walletAddress: String = ""
    var tokenAddress: String = ""
    var interfaceSpec: String = ""
    var balance: BigDecimal = BigDecimal.ZERO
}
