package event

/**
 * The like, comment and collect state of a feed post.
 */
class FeatureStatsEvent(val id: String, val praise: Boolean, val praiseCount: Int, val commentCount: Int, val collect: Boolean)
