package event

import com.app.business.base.module.enums.WalletSelectEnum

/**
 * A way to get a wallet for the chain chainId was chosen.
 */
class WalletSelectedEvent(val chainId: Long, val type: WalletSelectEnum, val revalidate: Boolean = false)
