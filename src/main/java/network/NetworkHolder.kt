/*
 * One shared instance exposes rpcUrl, recomputed on every read as the current base HTTP address
 * plus the chain API path.
 */
package network

import com.app.base.business.network.HttpConstant

/**
 * The chain RPC endpoint the in-app web3 provider is given: the backend's chain proxy.
 */
class NetworkHolder private constructor() {

    val rpcUrl: String
        get() = HttpConstant.getBaseHttp() + "third_party/chainbase/chain_api"

    companion object {
        private val instance = NetworkHolder()

        @JvmStatic
        fun get(): NetworkHolder = instance
    }
}
