package event

/**
 * Asks for a new wallet on the chain bcId.
 */
class WalletCreateEvent(val isCreate: Boolean, val bcId: Long)
