package event

/**
 * The wallet list changed.
 */
class WalletsChangedEvent
