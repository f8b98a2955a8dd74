package event

/**
 * The user is logged out.
 */
class SignOffEvent
