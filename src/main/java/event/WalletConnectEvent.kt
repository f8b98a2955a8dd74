package event

import com.app.base.business.network.entity.dapp.WalletConnectData

/**
 * The answer of the external wallet app.
 */
class WalletConnectEvent(val data: WalletConnectData)
