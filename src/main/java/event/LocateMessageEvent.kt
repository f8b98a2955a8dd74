package event

/**
 * Scrolls the chat with targetId to the message sent at indexTime.
 */
class LocateMessageEvent(val targetId: String, val indexTime: Long)
