package event

/**
 * The user's avatar changed.
 */
class AvatarUpdateEvent
