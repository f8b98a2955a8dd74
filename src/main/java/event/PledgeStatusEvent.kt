package event

/**
 * The pledge state of the chat with targetId changed.
 */
class PledgeStatusEvent(val targetId: String)
