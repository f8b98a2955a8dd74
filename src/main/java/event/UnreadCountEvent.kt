package event

/**
 * The unread message count.
 */
class UnreadCountEvent(val count: Int)
