package event

/**
 * A group was created.
 */
class GroupCreatedEvent(val groupId: String, val type: Int)
