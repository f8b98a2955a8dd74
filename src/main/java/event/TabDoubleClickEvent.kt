package event

/**
 * The main tab at index was tapped twice.
 */
class TabDoubleClickEvent(val index: Int)
