package event

/**
 * The current wallet changed.
 */
class WalletChangeEvent
