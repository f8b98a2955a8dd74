package event

/**
 * The language changed; the IM locale follows.
 */
class LanguageEvent
