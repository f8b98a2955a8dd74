package event

/**
 * Closes the WalletConnect screen.
 */
class CloseEvent
