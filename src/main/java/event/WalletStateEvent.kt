package event

/**
 * The state of the current wallet changed.
 */
class WalletStateEvent
