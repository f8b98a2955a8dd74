package event

/**
 * The GIF emoji list is rebuilt.
 */
class EmojiEvent
