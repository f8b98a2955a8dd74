package event

/**
 * Leaves the chat with targetId.
 */
class ExitChatEvent(val targetId: String)
