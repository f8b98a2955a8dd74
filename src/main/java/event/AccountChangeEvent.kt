package event

/**
 * The account behind the current wallet changed; wallet views redraw.
 */
class AccountChangeEvent
