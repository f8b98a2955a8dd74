package event

/**
 * The WalletConnect session was cleared.
 */
class WalletSessionEvent
