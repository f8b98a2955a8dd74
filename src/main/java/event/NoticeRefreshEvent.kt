package event

/**
 * A notice of the given type was handled; the other notice lists reload.
 */
class NoticeRefreshEvent(val type: Int)
