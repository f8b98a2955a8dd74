package com.ixdarex.walletconnect.models

/**
 * The answer to get_accounts: the chain and the address.
 */
data class WCAccount(val network: Int, val address: String)
