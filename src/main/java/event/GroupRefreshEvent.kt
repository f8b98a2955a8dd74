package event

/**
 * The group settings reload.
 */
class GroupRefreshEvent
