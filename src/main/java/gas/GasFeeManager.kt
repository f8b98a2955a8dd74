/*
 * Holds one shared instance with two independent jobs. loadGasSpread picks the price source by
 * chain id, turns the prices into wei strings, saves them as an RmGasSpread for that chain and
 * always ends in onLoaded, so callers read the repository afterwards. estimateGasLimit builds a
 * call transaction, asks the chain proxy for an estimate and hands the decoded number back on the
 * main thread.
 */
package gas

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope
import chain.ChainTransaction
import com.app.base.business.network.entity.wallet.TransferFee
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.realm.table.RmGasSpread
import org.web3j.utils.Numeric
import repository.GasSpreadRepository
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Gas prices and gas limits for DApp transactions: the price tiers of a chain (the backend's gas
 * oracle for chains 1 and 56, eth_gasPrice elsewhere) into GasSpreadRepository, and eth_estimateGas
 * through the chain proxy.
 */
class GasFeeManager private constructor() {

    companion object {
        private val instance = GasFeeManager()

        @JvmStatic
        fun getInstance(): GasFeeManager = instance
    }

    /** Loads and stores the chain's price tiers, then calls onLoaded (also when the load fails). */
    fun loadGasSpread(bcId: Long, scope: LifecycleCoroutineScope, onLoaded: () -> Unit) {
        // Oracle tiers arrive as gwei strings and are stored in wei, e.g. "20.5" becomes
        // "20500000000"; a tier that does not parse is stored as an empty string.
        val onFee = { fee: TransferFee ->
            GasSpreadRepository.getInstance().saveGasSpread(RmGasSpread().apply {
                this.bcId = bcId
                safeGasPrice = gweiToWei(fee.SafeGasPrice)
                proposeGasPrice = gweiToWei(fee.ProposeGasPrice)
                fastGasPrice = gweiToWei(fee.FastGasPrice)
                suggestBaseFee = gweiToWei(fee.suggestBaseFee)
            })
            onLoaded()
        }
        // Failure ignores the code and message and saves nothing, but still calls onLoaded so the
        // caller is not left waiting.
        val onFail = { _: Int, _: String -> onLoaded() }
        when (bcId) {
            1L -> HttpChainRequest.queryEthGas(scope, onFee, onFail)
            56L -> HttpChainRequest.queryBSCGas(scope, onFee, onFail)
            else -> HttpChainRequest.getGasPrice(scope, { result ->
                result.result?.let { price ->
                    GasSpreadRepository.getInstance().saveGasSpread(RmGasSpread().apply {
                        this.bcId = bcId
                        // eth_gasPrice gives one hex wei quantity, e.g. 0x3b9aca00 becomes
                        // "1000000000"; it fills only the propose tier.
                        proposeGasPrice = Numeric.toBigInt(price).toString()
                    })
                }
                // Runs also when the result is null, in which case nothing was saved.
                onLoaded()
            }, onFail)
        }
    }

    /** eth_estimateGas of the call; success gets the estimate (null when the chain gave none). */
    fun estimateGasLimit(
        data: ByteArray,
        bcId: Long,
        from: String,
        to: String,
        value: BigInteger?,
        gasLimit: BigInteger?,
        success: (BigInteger?) -> Unit,
        error: (String) -> Unit
    ) {
        // Nonce and gas price stay null; a gas limit that is null, zero or negative is sent as
        // null, and the call data goes as 0x-prefixed hex.
        val transaction = ChainTransaction.createFunctionCallTransaction(
            from, null, null, gasLimit?.takeIf { it.signum() > 0 }, to, value, Numeric.toHexString(data)
        )
        // Without a scope the answer arrives on a worker thread, so both callbacks are posted to the
        // main thread, where the callers update their views.
        val main = Handler(Looper.getMainLooper())
        HttpChainRequest.ethEstimateGas(null, transaction, { result ->
            main.post { success(result.result?.let { Numeric.toBigInt(it) }) }
        }, { _, msg -> main.post { error(msg) } })
    }

    /**
     * Fractions below one wei are cut off: "1.0000000005" gives "1000000000".
     */
    private fun gweiToWei(gwei: String): String =
        gwei.toBigDecimalOrNull()?.multiply(BigDecimal.TEN.pow(9))?.toBigInteger()?.toString() ?: ""
}
