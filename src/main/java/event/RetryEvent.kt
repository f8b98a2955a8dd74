package event

/**
 * The IM connection is retried.
 */
class RetryEvent
