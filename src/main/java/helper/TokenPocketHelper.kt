/*
 * Wraps the wallet SDK's authorize and signature calls, each prepared by fill with the chain id,
 * app name and a fresh action id. Login is one SDK round trip; signing first fetches the message
 * from the backend, then hands it to the SDK and packs the SDK's result into a TpSignMessage for
 * the caller.
 */
package helper

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.wallet.TpLogin
import com.app.base.business.network.entity.wallet.TpSignMessage
import com.app.base.business.network.request.HttpAppRequest
import com.drataro.opensdk.base.TPListener
import com.drataro.opensdk.base.TPManager
import com.drataro.opensdk.simple.model.Authorize
import com.drataro.opensdk.simple.model.Blockchain
import com.drataro.opensdk.simple.model.Signature
import repository.ChainRepository
import util.AppInfo

/**
 * Login and login signature through the external wallet app: authorize gives its wallet, and the
 * backend's sign message for that wallet is signed there (personal sign).
 */
object TokenPocketHelper {

    /** Asks the wallet app for its wallet on the chain; onLogin gets it, a cancel or error does nothing. */
    fun login(activity: FragmentActivity, chainId: Long, onLogin: (TpLogin) -> Unit) {
        val authorize = Authorize()
        fill(activity, authorize, chainId)
        TPManager.getInstance().authorize(activity, authorize, object : TPListener {
            override fun onSuccess(result: String) {
                // The SDK's result string is JSON and is parsed straight into TpLogin.
                onLogin(JSON.parseObject(result, TpLogin::class.java))
            }

            override fun onCancel(msg: String) {}

            override fun onError(msg: String) {}
        })
    }

    /** Has the wallet app sign the backend's login message for the address. */
    fun sign(activity: FragmentActivity, chainId: Long, address: String, onSuccess: (TpSignMessage) -> Unit, onFail: () -> Unit) {
        // An unknown chain id sends an empty chain name to the backend instead of stopping here.
        val chain = ChainRepository.getInstance().getChain(chainId)?.chain ?: ""
        HttpAppRequest.getSignMessage(chain, address, { message ->
            val signature = Signature()
            fill(activity, signature, chainId)
            // Requests a personal-sign signature over the backend's message text; the SDK returns
            // the signature as its result string.
            signature.signType = "ethPersonalSign"
            signature.message = message
            TPManager.getInstance().signature(activity, signature, object : TPListener {
                override fun onSuccess(result: String) {
                    onSuccess(TpSignMessage().apply {
                        action = "sign"
                        // Copies the action id fill stamped on this request instead of making a
                        // new one.
                        actionId = signature.actionId
                        wallet = address
                        this.chainId = chainId
                        // A null message from the backend is passed on as empty text.
                        this.message = message ?: ""
                        sign = result
                    })
                }

                override fun onCancel(msg: String) = onFail()

                override fun onError(msg: String) = onFail()
            })
        }, { _, _ -> onFail() })
    }

    /**
     * Sets the fields both calls share: a single ethereum chain entry carrying the chain id as
     * text, the app's display name, and an action id from the current time in milliseconds.
     */
    private fun fill(activity: FragmentActivity, info: com.drataro.opensdk.simple.model.BaseInfo, chainId: Long) {
        info.blockchains = listOf(Blockchain("ethereum", chainId.toString()))
        info.dappName = AppInfo.getAppName(activity)
        info.actionId = System.currentTimeMillis().toString()
    }
}
