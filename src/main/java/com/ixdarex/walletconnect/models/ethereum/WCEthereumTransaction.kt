package com.ixdarex.walletconnect.models.ethereum

/**
 * eth_signTransaction / eth_sendTransaction: hex quantities as the DApp sent them.
 */
data class WCEthereumTransaction(
    val from: String,
    val to: String?,
    val nonce: String?,
    val gasPrice: String?,
    val gas: String?,
    val gasLimit: String?,
    val value: String?,
    val data: String
)
