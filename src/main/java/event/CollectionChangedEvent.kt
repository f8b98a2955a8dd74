package event

/**
 * The DApp favourites changed.
 */
class CollectionChangedEvent
