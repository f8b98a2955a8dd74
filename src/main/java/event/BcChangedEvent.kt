package event

/**
 * The chain chosen in the wallet switcher changed.
 */
class BcChangedEvent
