package web3call

import com.app.business.base.module.web3.entity.Address
import java.math.BigInteger

/**
 * An eth_call from a DApp page: the contract called, the call data, optional value and gas, and
 * the id its answer goes back under (leafPosition).
 */
class EthCall(
    val to: Address,
    val payload: String,
    val value: BigInteger?,
    val gasLimit: BigInteger?,
    val leafPosition: Long
)
