package event

/**
 * The wallet data changed.
 */
class WalletUpdateEvent
