package event

/**
 * The assets are fetched again.
 */
class RefreshAssetEvent
