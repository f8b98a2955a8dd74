package event

/**
 * A wallet was renamed.
 */
class WalletRenameEvent
