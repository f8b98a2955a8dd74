/*
 * Switches the session to a freshly saved wallet and opens the home screen; launch() gives a
 * non-null wallet to WalletManager.switchWallet, which also starts its sign-in, and does not wait
 * for that sign-in to finish.
 */
package launcher

import entity.WalletEntity
import manager.WalletManager
import navigation.AppManager

/**
 * Enters the app with a wallet that was just saved (created, imported or connected): it becomes
 * the selected wallet of the table and of the session, signs in to the backend and the main
 * screen opens. Nothing happens without a wallet.
 */
class WalletLauncher private constructor(private val wallet: WalletEntity?) {

    fun launch() {
        val wallet = wallet ?: return
        WalletManager.getInstance().switchWallet(wallet)
        AppManager.goHome()
    }

    companion object {
        @JvmStatic
        fun of(wallet: WalletEntity?): WalletLauncher = WalletLauncher(wallet)
    }
}
