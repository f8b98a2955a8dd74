package event

import com.app.business.base.module.enums.PageCloseType

/**
 * Closes the page of closeType that shows targetId.
 */
class PageCloseEvent(val targetId: String, val closeType: PageCloseType)
