/*
 * Pairs an optional TokenInfo with the network, hash, transfer count and balance strings.
 */
package com.app.base.business.network.entity.wallet

class TokenInfoEntity {
    var tokenInfo: TokenInfo? = null
    var network: String = ""
    var hash: String = ""
    var transferCnt: String = ""
    /**
     * Starts at "0" rather than empty, unlike the other strings.
     */
    var balance: String = "0"
}
