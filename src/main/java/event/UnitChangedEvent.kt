package event

/**
 * The money unit changed.
 */
class UnitChangedEvent
