package event

/**
 * The post count shown in the first tab of targetId.
 */
class TabTitleEvent(val targetId: String, val count: Int)
