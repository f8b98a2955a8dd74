package event

/**
 * Messages were read.
 */
class MessageReadEvent
