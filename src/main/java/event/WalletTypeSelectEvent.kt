package event

import com.app.business.base.module.enums.WalletSelectEnum

/**
 * A wallet type was chosen for the chain bcId.
 */
class WalletTypeSelectEvent(val bcId: Long, val type: WalletSelectEnum)
