package event

/**
 * A comment of a feed post was deleted; count is the count before the deletion.
 */
class CommentDeleteEvent(val count: Int, val featureId: String)
