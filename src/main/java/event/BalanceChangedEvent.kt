package event

/**
 * A balance changed; the wallet total is recomputed.
 */
class BalanceChangedEvent
