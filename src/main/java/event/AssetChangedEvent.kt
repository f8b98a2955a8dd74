package event

/**
 * The assets of the current wallet changed.
 */
class AssetChangedEvent
