package event

/**
 * Closes the wallet validation dialog.
 */
class DismissEvent
