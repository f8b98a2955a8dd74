package event

import entity.WalletEntity

/**
 * A wallet was deleted.
 */
class WalletDeleteEvent(val wallet: WalletEntity?)
