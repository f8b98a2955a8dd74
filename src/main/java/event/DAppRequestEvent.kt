package event

/**
 * A DApp request to be signed by the current wallet.
 */
class DAppRequestEvent(val method: String, val params: String, val title: String?, val url: String)
