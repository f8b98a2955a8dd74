package event

/**
 * The mute state of the chat with targetId changed.
 */
class MuteStateEvent(val targetId: String)
