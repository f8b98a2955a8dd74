package event

/**
 * The saved GIF emojis changed.
 */
class EmojiChangedEvent
