package event

/**
 * Runs the next queued start-up task.
 */
class TaskQueueEvent
