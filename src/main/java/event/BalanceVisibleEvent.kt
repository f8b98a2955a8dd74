package event

/**
 * Balances were shown or hidden.
 */
class BalanceVisibleEvent
