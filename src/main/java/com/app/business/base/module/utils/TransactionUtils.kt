/*
 * Builds the ABI-encoded call data for a token transfer(address,uint256) call and returns it as
 * raw bytes, ready to use as a transaction's data field.
 */
package com.app.business.base.module.utils

import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.utils.Numeric
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Bool
import org.web3j.abi.datatypes.generated.Uint256
import java.math.BigInteger

object TransactionUtils {
    /**
     * 转账data参数
     */
    fun createTokenTransferData(to: String?, tokenAmount: BigInteger?): ByteArray {

        // The Bool output type only declares the return value. Encoding uses just the function
        // name and the two inputs.
        val function = Function(
            "transfer",
            listOf<Type<*>>(
                Address(to),
                Uint256(tokenAmount)
            ), listOf<TypeReference<*>>(
                object : TypeReference<Bool?>() {})
        )
        val hex = org.web3j.abi.FunctionEncoder.encode(function)
        val binary = Numeric.cleanHexPrefix(hex)
        // The result is the 4-byte selector followed by two 32-byte words, 68 bytes in all.
        val bytes = Numeric.hexStringToByteArray(binary)

        return bytes
    }
}
