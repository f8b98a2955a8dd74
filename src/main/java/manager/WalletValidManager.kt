/*
 * Holds one flag for the whole process saying whether the current wallet must be validated again;
 * checkLoginState derives it from the stored login state, while setRevalidate and reset set it
 * directly.
 */
package manager

import com.app.business.base.module.enums.LoginStateEnum

/**
 * Whether the current wallet has to be validated again (its login signature) before it is used.
 */
class WalletValidManager private constructor() {

    companion object {
        private val instance = WalletValidManager()

        @JvmStatic
        fun get(): WalletValidManager = instance
    }

    private var revalidate = false

    fun isRevalidate(): Boolean = revalidate

    fun setRevalidate(revalidate: Boolean) {
        this.revalidate = revalidate
    }

    /** Back to the initial state: nothing to validate. */
    fun reset() {
        revalidate = false
    }

    /** Reads the current wallet's login state; calls onValid when it needs no validation. */
    fun checkLoginState(onValid: () -> Unit) {
        // With no current wallet it returns without calling onValid and leaves the flag unchanged.
        val wallet = WalletManager.getInstance().getCurrentWallet() ?: return
        // Any code other than DEFAULT, such as NEED_VALIDA, sets the flag and withholds onValid.
        revalidate = wallet.loginState != LoginStateEnum.DEFAULT.code
        if (!revalidate) onValid()
    }
}
