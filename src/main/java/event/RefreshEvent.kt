package event

/**
 * A list reloads.
 */
class RefreshEvent
