package event

/**
 * The cached assets are reloaded.
 */
class ReloadAssetsEvent
