/*
 * Describes one token transfer: its chain position, both parties, token details and value, with an
 * optional nested TokenInfo.
 */
package com.app.base.business.network.entity.wallet

class TokenTransfer {
    var confirmations: String = ""
    var block_no: Long = 0
    var time: Long = 0
    var tokenInfo: TokenInfo? = null
    var toAlias: String = ""
    var nonce: String = ""
    var toIsContract: String = ""
    var index: Long = 0
    var txid: String = ""
    var token: String = ""
    var tokenAddr: String = ""
    var tokenSymbol: String = ""
    var tokenDecimals: String = ""
    var from: String = ""
    var to: String = ""
    /**
     * Kept as text; this class does not scale it by tokenDecimals.
     */
    var value: String = ""
    var trading: Boolean = false
}
