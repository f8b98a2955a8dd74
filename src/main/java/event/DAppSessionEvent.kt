package event

/**
 * The DApp session changed; the DApp logo is redrawn.
 */
class DAppSessionEvent
