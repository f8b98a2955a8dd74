package event

/**
 * The comment list reloads.
 */
class CommentRefreshEvent
