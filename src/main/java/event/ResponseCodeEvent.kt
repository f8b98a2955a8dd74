package event

/**
 * A response carried a code other than success.
 */
class ResponseCodeEvent(val code: Int)
