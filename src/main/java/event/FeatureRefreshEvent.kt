package event

/**
 * Feed details and lists reload.
 */
class FeatureRefreshEvent
