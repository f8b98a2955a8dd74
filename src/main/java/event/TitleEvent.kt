package event

/**
 * A new title.
 */
class TitleEvent(val title: String)
