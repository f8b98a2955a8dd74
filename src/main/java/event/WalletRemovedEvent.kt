package event

import entity.WalletEntity

/**
 * A wallet was removed; another one is selected.
 */
class WalletRemovedEvent(val wallet: WalletEntity?)
