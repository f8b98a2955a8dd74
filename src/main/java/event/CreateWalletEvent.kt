package event

/**
 * Asks for the wallet creation flow.
 */
class CreateWalletEvent
