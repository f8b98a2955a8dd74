package event

/**
 * Opens the WalletConnect session sessionId; type 1 starts it, other types restart it.
 */
class ConnectWalletEvent(val type: Int, val sessionId: String)
