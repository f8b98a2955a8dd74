/*
 * Pairs a WalletConnect request id with the Ethereum transaction that a dapp asked the wallet to
 * sign.
 */
package com.app.business.base.module.wallet.dapp

import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction

class WCEthSignTransaction {

    var id: Long
    var transaction: WCEthereumTransaction

    constructor(id: Long, transaction: WCEthereumTransaction) {
        this.id = id
        this.transaction = transaction
    }
}
