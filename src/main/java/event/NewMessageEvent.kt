package event

/**
 * A new message arrived.
 */
class NewMessageEvent
