package event

/**
 * The user left the group targetId.
 */
class GroupExitEvent(val targetId: String)
