package event

/**
 * The last wallet is gone.
 */
class NoWalletEvent
