package event

import com.app.base.business.network.entity.im.VoteMessageEntity

/**
 * A vote to be sent to its group.
 */
class VoteEvent(val vote: VoteMessageEntity)
