package event

/**
 * A feed post was published.
 */
class FeaturePublishEvent
