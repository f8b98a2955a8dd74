/*
 * Callback interfaces through which the web3 bridge hands page requests to the screen that answers
 * them, one per request family, plus page-load and title-bar hooks.
 */
package listener

import com.app.base.business.network.entity.TitleBarConfig
import com.app.business.base.module.web3.entity.Web3Transaction
import sign.PersonalSignRequest
import sign.SignRequest
import web3call.EthCall
import web3call.RequestError

/** eth_signTransaction / eth_sendTransaction from the page; method names which. */
interface OnSignTransactionListener {
    /**
     * Both arguments may be null, so an implementation has to check them before building a
     * transaction.
     */
    fun onSignTransaction(transaction: Web3Transaction?, method: String?)
}

/** personal_sign from the page. */
interface OnSignPersonalMessageListener {
    fun onSignPersonalMessage(req: PersonalSignRequest?)
}

/** eth_signTypedData from the page. */
interface OnSignTypedMessageListener {
    fun onSignTypedMessage(req: PersonalSignRequest?)
}

/** eth_sign from the page. */
interface OnSignMessageListener {
    fun onSignMessage(request: SignRequest?)
}

/** eth_call from the page. */
interface OnEthCallListener {
    fun onEthCall(call: EthCall)
}

/** wallet_addEthereumChain and wallet_switchEthereumChain from the page. */
interface OnWalletAddEthereumChainObjectListener {
    /**
     * callbackId ties each callback to the page request it belongs to; error, when not null,
     * carries the RequestError for that request.
     */
    fun onWalletAddEthereumChainObject(callbackId: Long, error: RequestError?)
    fun onWalletSwitchEthereumChain(callbackId: Long, error: RequestError?)
}

/** eth_requestAccounts from the page. */
interface OnWalletActionListener {
    fun onRequestAccounts(callbackId: Long)
}

/** Page load progress. */
interface WebLoadCallback {
    /**
     * onWebpageLoaded carries the page's URL and title; onWebpageLoadComplete carries no data.
     */
    fun onWebpageLoaded(url: String?, title: String?)
    fun onWebpageLoadComplete()
}

/** Calls the page makes to the app outside web3 (title bar set-up). */
interface OnH5CallListener {
    fun onTitleBarConfig(config: TitleBarConfig)
}
