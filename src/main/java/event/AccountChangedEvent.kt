package event

/**
 * The account changed; the DAO list reloads.
 */
class AccountChangedEvent
