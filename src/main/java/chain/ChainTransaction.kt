/*
 * Holds a call or gas-estimate request whose numeric fields are already in hex text form.
 */
package chain

import java.math.BigInteger
import org.web3j.utils.Numeric

/**
 * The transaction object of eth_call / eth_estimateGas (JSON-RPC field names, hex quantities;
 * absent fields stay null and are left out of the JSON).
 */
class ChainTransaction(
    val from: String?,
    val nonce: String?,
    val gasPrice: String?,
    val gas: String?,
    val to: String?,
    val value: String?,
    val data: String?
) {
    companion object {
        /**
         * Turns the BigInteger fields into 0x-prefixed hex quantities, so a gas limit of 21000
         * becomes 0x5208. Nulls stay null, and from, to and data pass through unchanged.
         */
        @JvmStatic
        fun createFunctionCallTransaction(
            from: String?,
            nonce: BigInteger?,
            gasPrice: BigInteger?,
            gasLimit: BigInteger?,
            to: String?,
            value: BigInteger?,
            data: String?
        ) = ChainTransaction(from, nonce?.let(Numeric::encodeQuantity), gasPrice?.let(Numeric::encodeQuantity),
            gasLimit?.let(Numeric::encodeQuantity), to, value?.let(Numeric::encodeQuantity), data)
    }
}
