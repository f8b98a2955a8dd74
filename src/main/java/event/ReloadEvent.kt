package event

/**
 * The DAO list reloads.
 */
class ReloadEvent
