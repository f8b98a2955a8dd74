package event

/**
 * The asset list was refreshed.
 */
class AssetsRefreshEvent
