package event

/**
 * The unread state shown in the title bar.
 */
class TitleChangedEvent(val title: Int)
