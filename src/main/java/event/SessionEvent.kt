package event

/**
 * A WalletConnect session: type 0 carries the QR code, type 1 the session id.
 */
class SessionEvent(val type: Int, val value: String)
