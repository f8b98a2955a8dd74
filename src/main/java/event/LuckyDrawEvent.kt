package event

import com.app.base.business.network.entity.im.LuckyDrawMessageEntity

/**
 * A lucky draw to be sent to its group.
 */
class LuckyDrawEvent(val luckyDraw: LuckyDrawMessageEntity)
