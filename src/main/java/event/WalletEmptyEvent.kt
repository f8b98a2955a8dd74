package event

/**
 * The last wallet was deleted.
 */
class WalletEmptyEvent
