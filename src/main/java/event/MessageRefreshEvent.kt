package event

/**
 * The message list reloads.
 */
class MessageRefreshEvent
