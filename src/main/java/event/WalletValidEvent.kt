package event

/**
 * The wallet is being validated again.
 */
class WalletValidEvent
