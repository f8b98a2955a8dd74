package event

import com.app.business.base.module.enums.WalletSelectEnum

/**
 * Asks the user to choose a wallet for the chain chainId.
 */
class SelectWalletEvent(val chainId: Long, val walletTypes: List<WalletSelectEnum>)
