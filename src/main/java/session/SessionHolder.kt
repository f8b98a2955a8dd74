/*
 * One shared instance, reached through get(), caches the session. The wallet is read lazily once,
 * the user falls back to the stored profile, and reset() returns everything to the not-loaded
 * state.
 */
package session

import com.app.base.business.network.entity.dao.UserInfoEntity
import entity.WalletEntity
import manager.WalletManager
import user.UserManager

/**
 * In-memory session of the running app: the selected wallet (read from the wallet table the first
 * time it is asked for), the signed-in user's profile and whether a wallet re-validation is in
 * progress.
 */
class SessionHolder private constructor() {
    /**
     * Kept apart from currentWallet being null, so a missing wallet is looked up once rather than
     * on every read.
     */
    private var walletLoaded = false

    var currentWallet: WalletEntity? = null
        get() {
            if (!walletLoaded) {
                field = WalletManager.getInstance().getCurrentWallet()
                walletLoaded = true
            }
            return field
        }
        set(value) {
            field = value
            // Setting marks the wallet as loaded, so even an assigned null is kept and not
            // replaced by a table read.
            walletLoaded = true
        }

    /** The signed-in user's profile (the one saved for the signed-in user id until set); null while nobody is signed in. */
    var user: UserInfoEntity? = null
        get() = field ?: UserManager.getUserInfo(UserManager.getUserId())

    private var validating = false

    fun isValidating(): Boolean = validating

    fun setValidating(validating: Boolean) {
        this.validating = validating
    }

    /**
     * Reloads the selected wallet from the wallet table, e.g. after its password changed.
     */
    fun refresh() {
        currentWallet = WalletManager.getInstance().getCurrentWallet()
    }

    fun reset() {
        currentWallet = null
        // Clearing the flag makes the next currentWallet read go back to the wallet table, and
        // user = null brings back the stored-profile fallback.
        walletLoaded = false
        user = null
        validating = false
    }

    companion object {
        private val instance: SessionHolder by lazy { SessionHolder() }

        @JvmStatic
        fun get(): SessionHolder = instance
    }
}
