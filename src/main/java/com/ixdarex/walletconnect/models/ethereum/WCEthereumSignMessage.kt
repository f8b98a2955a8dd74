/*
 * Picks the part to sign out of the raw params by type. MESSAGE and TYPED_MESSAGE read index 1, so
 * raw must hold two items; PERSONAL_MESSAGE reads index 0.
 */
package com.ixdarex.walletconnect.models.ethereum

/**
 * eth_sign (params: address, data), personal_sign (data, address) or eth_signTypedData
 * (address, JSON); data is the part to sign.
 */
data class WCEthereumSignMessage(val raw: List<String>, val type: WCSignType) {
    enum class WCSignType {
        MESSAGE, PERSONAL_MESSAGE, TYPED_MESSAGE
    }

    val data: String
        get() = when (type) {
            WCSignType.MESSAGE, WCSignType.TYPED_MESSAGE -> raw[1]
            WCSignType.PERSONAL_MESSAGE -> raw[0]
        }
}
