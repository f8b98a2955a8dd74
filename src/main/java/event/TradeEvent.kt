package event

/**
 * The transfer records reload.
 */
class TradeEvent
