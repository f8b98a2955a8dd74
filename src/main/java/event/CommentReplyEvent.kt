package event

/**
 * A reply to a comment was started; content holds the id of the second-level comment, empty for a top-level one.
 */
class CommentReplyEvent(val position: Int, val commentId: String, val content: String, val userName: String)
