package event

/**
 * The asset rows are redrawn.
 */
class NotifyAdapterEvent
