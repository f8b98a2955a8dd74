package event

/**
 * Opens the menu.
 */
class OpenMenuEvent(val open: Boolean)
