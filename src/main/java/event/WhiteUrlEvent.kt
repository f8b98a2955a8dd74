package event

/**
 * A link outside the allowed hosts; the user may ask to add it.
 */
class WhiteUrlEvent(val url: String)
