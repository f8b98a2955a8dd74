package event

/**
 * An error code from the IM connection.
 */
class CodeEvent(val code: Int)
