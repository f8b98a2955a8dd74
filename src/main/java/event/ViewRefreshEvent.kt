package event

/**
 * The asset view reloads.
 */
class ViewRefreshEvent
