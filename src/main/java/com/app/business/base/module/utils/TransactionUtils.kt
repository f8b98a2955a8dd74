package com.app.business.base.module.utils

import kk.e_2
import kk.g_2
import ol.n_2
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.generated.Uint256
import java.math.BigInteger

/**
 * Builds ABI call data for an ERC-20 style transfer(address,uint256) call that returns bool.
 */
object TransactionUtils {
    /**
     * 转账data参数
     */
    fun createTokenTransferData(to: String?, tokenAmount: BigInteger?): ByteArray {

        val function = e_2(
            "transfer",
            listOf<g_2>(
                Address(to),
                Uint256(tokenAmount)
            ), listOf<TypeReference<*>>(
                object : TypeReference<Bool?>() {})
        )
        // The call is encoded as a hex string, then turned into raw bytes in two steps.
        val hex = org.web3j.abi.g_2.d(function)
        val binary = n_2.b(hex)
        val bytes = n_2.f(binary)

        return bytes
    }
}
