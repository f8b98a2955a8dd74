package event

/**
 * The update dialog closed.
 */
class UpdateDialogEvent
