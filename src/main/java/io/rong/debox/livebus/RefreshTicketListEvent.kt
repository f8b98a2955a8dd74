package io.rong.debox.livebus

/**
 * 刷新门票列表：只有相同 type 的列表刷新
 */
open class RefreshTicketListEvent(var type: Int)
