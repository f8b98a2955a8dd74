package event

/**
 * The comment count of a feed post.
 */
class CommentCountEvent(val featureId: String, val count: Int)
