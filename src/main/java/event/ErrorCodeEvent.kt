package event

/**
 * An error code that may need the wallet to be validated again.
 */
class ErrorCodeEvent(val code: Int)
