package event

/**
 * A message was sent to targetId.
 */
class MessageSentEvent(val targetId: String)
