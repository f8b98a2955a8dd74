/*
 * Decides the wallet kind from the current session wallet's resource alone; the Context argument
 * is never read.
 */
package wallet

import android.content.Context
import session.SessionHolder

/**
 * Which kind of wallet the app is signed in with: its own ("default") wallet, whose keys it holds,
 * or one connected from an outside wallet app (DrataRo, WalletConnect, MetaMask), whose source is
 * kept in WalletEntity.resource.
 */
object WalletConfig {

    /**
     * Matching is exact and case-sensitive, so any other resource value, null included, means the
     * app's own wallet.
     */
    private val externalSources = setOf("DrataRo", "WalletConnect", "MetaMask")

    /** True while the current wallet is the app's own; no wallet at all counts as the default. */
    @Suppress("UNUSED_PARAMETER")
    fun useDefaultWallet(ctx: Context): Boolean =
        SessionHolder.get().currentWallet?.resource !in externalSources
}
