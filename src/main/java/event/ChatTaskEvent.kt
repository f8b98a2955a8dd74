package event

/**
 * Runs the next queued task of the chat with targetId.
 */
class ChatTaskEvent(val targetId: String)
