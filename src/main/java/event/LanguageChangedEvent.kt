package event

/**
 * The app language was changed.
 */
class LanguageChangedEvent
