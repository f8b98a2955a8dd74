package event

import entity.WalletEntity

/**
 * A wallet was picked.
 */
class WalletSelectEvent(val wallet: WalletEntity)
