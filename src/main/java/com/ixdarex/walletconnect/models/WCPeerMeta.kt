package com.ixdarex.walletconnect.models

/**
 * The description of a WalletConnect peer (a DApp or this wallet).
 */
data class WCPeerMeta(
    val name: String,
    val url: String,
    val description: String? = null,
    val icons: List<String> = listOf()
)
