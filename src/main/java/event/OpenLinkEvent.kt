package event

/**
 * A link to an untrusted host was tapped.
 */
class OpenLinkEvent(val link: String)
