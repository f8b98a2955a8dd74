package com.ixdarex.walletconnect.models

/**
 * trust_signTransaction: a chain and its transaction as JSON.
 */
data class WCSignTransaction(val network: Int, val transaction: String)
