package event

import com.app.business.base.module.enums.SwitchWalletEnum

/**
 * The progress of a wallet switch.
 */
class WalletSwitchEvent(val status: SwitchWalletEnum)
