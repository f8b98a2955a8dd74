package event

/**
 * The DApp bridge reconnects.
 */
class DAppRefreshEvent
