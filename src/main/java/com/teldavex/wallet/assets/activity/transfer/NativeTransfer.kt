/*
 * Carries one coin or token transfer on the wallet's chain. loadFee yields the gas tiers and a gas
 * limit, feeText formats price × limit, payCheck gates on fingerprint or password, and send signs
 * locally and broadcasts. State lives in GasSpreadRepository: gasFees and gasLimit read the
 * chain's stored spread inside loadGasSpread's callback, and gasLimit writes back each limit it
 * settles on. send uses the price and limit from that step and gets the nonce from the chain. On
 * success it records the transfer in Realm before calling onSuccess. GasFeeAdapter shows the tiers
 * using the same feeText.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.app.base.business.network.request.HttpChainRequest
import com.app.business.base.module.biometric.BiometricUtils
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.ov.GasFee
import com.app.business.base.module.realm.table.RmTransfer
import com.app.business.base.module.utils.TransactionUtils
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.business.base.module.wallet.utils.Utils
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import config.AppConfig
import crypto.UserEncryptSystem
import entity.AssetsVO
import entity.WalletEntity
import gas.GasFeeManager
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import repository.GasSpreadRepository
import repository.realmWrite
import rpc.BlockParameterName
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The native transfer shared by TransferActivity and TransferDetailsActivity: the gas price tiers
 * of the wallet's chain, the payment check, and the transaction signed with the wallet's own key
 * and broadcast through the backend's chain proxy, kept among the recent transfers.
 */
object NativeTransfer {

    /**
     * Number of digits after the point in every displayed fee.
     */
    const val GAS_PRECISION = 5
    /**
     * The limit used for coin transfers, and the last fallback when neither the estimate nor the
     * stored limit is positive.
     */
    const val DEFAULT_GAS_LIMIT = 21000L
    /**
     * Seconds shown as each tier's time estimate, from very fast down to slow.
     */
    private const val RAPID_SECONDS = 15L
    private const val FAST_SECONDS = 60L
    private const val STANDARD_SECONDS = 180L
    private const val SLOW_SECONDS = 600L

    // A token without a contract address is the chain's native coin.
    fun isNativeToken(asset: AssetsVO?): Boolean = TextUtils.isEmpty(asset?.address)

    /**
     * Loads the chain's price tiers and the gas limit of sending asset to toAddress (21000 for the
     * coin, eth_estimateGas of the token transfer otherwise; the chain's cached limit when no
     * estimate comes back), then gives both.
     */
    fun loadFee(
        scope: LifecycleCoroutineScope,
        context: Context,
        wallet: WalletEntity,
        asset: AssetsVO?,
        toAddress: String,
        onLoaded: (MutableList<GasFee>, BigInteger) -> Unit
    ) {
        // Both branches run inside this callback, so gasFees reads the spread that was just loaded
        // for wallet.bcId.
        GasFeeManager.getInstance().loadGasSpread(wallet.bcId, scope) {
            // A null asset is treated as the coin; 21000 goes in as the estimate, and gasLimit
            // keeps it because it is positive.
            if (asset == null || isNativeToken(asset)) {
                onLoaded(gasFees(context, wallet.bcId), gasLimit(wallet.bcId, BigInteger.valueOf(DEFAULT_GAS_LIMIT)))
            } else {
                // The estimate is for a zero-amount token transfer to toAddress, or to the
                // wallet's own address when toAddress is empty.
                val data = TransactionUtils.createTokenTransferData(toAddress.ifEmpty { wallet.address }, BigInteger.ZERO)
                GasFeeManager.getInstance().estimateGasLimit(data, wallet.bcId, wallet.address, asset.address,
                    BigInteger.ZERO, null, { limit ->
                        onLoaded(gasFees(context, wallet.bcId), gasLimit(wallet.bcId, limit))
                    }, {
                        // On estimate failure null goes in, so gasLimit falls back to the stored
                        // limit or to 21000.
                        onLoaded(gasFees(context, wallet.bcId), gasLimit(wallet.bcId, null))
                    })
            }
        }
    }

    /**
     * Takes a positive estimate, else the chain's positive stored limit, else 21000; e.g. estimate
     * 0 with a stored "65000" gives 65000. The result is saved back, so a later failed estimate
     * reuses it. A stored limit that is not a decimal integer makes BigInteger throw
     * NumberFormatException.
     */
    private fun gasLimit(bcId: Long, estimate: BigInteger?): BigInteger {
        var limit = estimate ?: BigInteger.ZERO
        val cached = GasSpreadRepository.getInstance().getGasSpread(bcId)?.gasLimit
        if (limit.signum() <= 0 && !TextUtils.isEmpty(cached)) limit = BigInteger(cached)
        if (limit.signum() <= 0) limit = BigInteger.valueOf(DEFAULT_GAS_LIMIT)
        GasSpreadRepository.getInstance().saveGasLimit(bcId, limit.toString())
        return limit
    }

    /** The positive tiers stored for the chain; "avg" starts checked (else the first one). */
    private fun gasFees(context: Context, bcId: Long): MutableList<GasFee> {
        val list = ArrayList<GasFee>()
        // With no stored spread for the chain, the list is empty and no tier is checked.
        val spread = GasSpreadRepository.getInstance().getGasSpread(bcId) ?: return list
        // Empty or non-positive prices are skipped, so the ids left can have gaps. A price that is
        // not a decimal integer throws NumberFormatException.
        fun add(id: Int, name: String, price: String?, seconds: Long) {
            if (TextUtils.isEmpty(price)) return
            val fee = BigInteger(price)
            if (fee.signum() > 0) list.add(GasFee(id, name, fee, seconds, id == 2))
        }
        add(0, context.getString(R.string.very_fast), spread.rRapid, RAPID_SECONDS)
        add(1, context.getString(R.string.fast), spread.fastGasPrice, FAST_SECONDS)
        add(2, context.getString(R.string.avg), spread.proposeGasPrice, STANDARD_SECONDS)
        add(3, context.getString(R.string.slow), spread.safeGasPrice, SLOW_SECONDS)
        // For example, with avg's price at 0 and only fast and slow set, the list is [fast, slow]
        // and fast becomes checked.
        if (list.none { it.check } && list.isNotEmpty()) list[0].check = true
        return list
    }

    /** The fee of price × limit in the chain's coin, shown to GAS_PRECISION places. */
    fun feeText(price: BigInteger, limit: BigInteger): String {
        // The product price × limit is scaled by BalanceUtils with 18 decimals to GAS_PRECISION
        // places.
        val fee = BalanceUtils.getScaledValueScientific(BigDecimal(price.multiply(limit)), 18, GAS_PRECISION)
        // Only the exact string "0" is replaced. A fee that rounds to zero, or a zero price or
        // limit, is shown as 0.00001.
        return if (fee == "0") "0.00001" else fee
    }

    /** Fingerprint when the wallet has one, else the payment password. */
    fun payCheck(activity: FragmentActivity, wallet: WalletEntity, onPass: () -> Unit) {
        // A non-empty fingerprint field picks the biometric path. Its failure callback only shows
        // a toast, and onPass is not called.
        if (!TextUtils.isEmpty(wallet.fingerprint)) {
            BiometricUtils().attachToActivity(activity).setCallbacks({ onPass() }, {
                ToastUtil.showMessage(activity.getString(R.string.fingerprint_failed))
            })
        } else {
            // onConfirm ignores both of its arguments, so onPass runs whenever the dialog
            // confirms.
            val pwdDialog = BaseDialogFragment.showDialog(activity, PwdInputDialogFragment::class.java) as PwdInputDialogFragment
            pwdDialog.onConfirm = { _, _ -> onPass() }
        }
    }

    /**
     * Signs the transfer of amount of asset to toAddress with the wallet's key (nonce from the
     * chain, pending included) and broadcasts it; success gets the transaction hash.
     */
    fun send(
        scope: LifecycleCoroutineScope,
        wallet: WalletEntity,
        asset: AssetsVO,
        toAddress: String,
        amount: BigDecimal,
        price: BigInteger,
        limit: BigInteger,
        onSuccess: (String) -> Unit,
        onFail: (String?) -> Unit
    ) {
        // The stored private key is decrypted with the chain id and read as a hex integer. Any
        // exception ends in onFail with its message, before any network call.
        val keyPair = try {
            ECKeyPair.create(Numeric.toBigInt(UserEncryptSystem.decrypt(wallet.bcId, wallet.privateKey)))
        } catch (e: Exception) {
            return onFail(e.message)
        }
        // The count includes pending transactions, so a second send before the first is mined gets
        // the next nonce.
        HttpChainRequest.getTransactionCount(scope, wallet.address, BlockParameterName.PENDING, { result ->
            val count = result.result
            // An empty or missing count is a failure, reported with the RPC error message, which
            // may be null.
            if (count.isNullOrEmpty()) return@getTransactionCount onFail(result.error?.message)
            val nonce = Numeric.toBigInt(count)
            // amount is shifted by the asset's decimals ("18" when empty) and its fraction cut
            // off; e.g. 1.5 with decimals 6 becomes 1500000. Non-numeric decimals throw
            // NumberFormatException.
            val value = amount.movePointRight(asset.decimals.ifEmpty { "18" }.toInt()).toBigInteger()
            val raw = if (isNativeToken(asset)) {
                // For the coin, value rides in the transaction itself, addressed to toAddress.
                RawTransaction.createEtherTransaction(nonce, price, limit, toAddress, value)
            } else {
                val data = Numeric.toHexString(TransactionUtils.createTokenTransferData(toAddress, value))
                // For a token, the transaction goes to the contract with zero value, and the
                // recipient and amount travel in the transfer call data.
                RawTransaction.createTransaction(nonce, price, limit, asset.address, BigInteger.ZERO, data)
            }
            // bcId is passed as the chain id of the signature, so the signed transaction is bound
            // to that chain.
            val signed = Numeric.toHexString(TransactionEncoder.signMessage(raw, wallet.bcId, Credentials.create(keyPair)))
            HttpChainRequest.sendTransaction(scope, signed, { sent ->
                val hash = sent.result
                // A missing hash counts as failure, and nothing is saved in that case.
                if (hash.isNullOrEmpty()) return@sendTransaction onFail(sent.error?.message)
                // Saved before onSuccess runs, with the fee text for the chosen price and limit.
                saveTransfer(wallet, asset, toAddress, amount, nonce, feeText(price, limit), hash)
                onSuccess(hash)
            }, { _, message -> onFail(message) })
        }, { _, message -> onFail(message) })
    }

    /** Keeps the sent transfer among the wallet's recent receivers (time in seconds). */
    private fun saveTransfer(
        wallet: WalletEntity, asset: AssetsVO, toAddress: String, amount: BigDecimal,
        nonce: BigInteger, fee: String, hash: String
    ) {
        // time gets now divided by 1000, while createTime and updateTime keep now as it is.
        val now = DateUtils.getTimeStamp()
        realmWrite { realm ->
            realm.copyToRealmOrUpdate(RmTransfer().apply {
                setId(AppConfig.newId())
                setWId(wallet.id)
                setTxid(hash)
                setAddress(toAddress)
                setFee(fee)
                setTime(now / 1000)
                setNonce(nonce.toString())
                // The amount is stored as the decimal the user entered, in plain notation, with
                // tokenDecimals alongside, not as the integer sent on chain.
                setValue(amount.toPlainString())
                setTokenDecimals(asset.decimals)
                setCreateTime(now)
                setUpdateTime(now)
            })
        }
    }

    /** The tiers as picked boxes; id -1 is the custom entry, which shows only its label. */
    class GasFeeAdapter(private val ctx: Context, private val symbol: String) :
        BaseQuickAdapter<GasFee, BaseViewHolder>(R.layout.item_transfer_fee) {

        /**
         * Must be set before items bind. Otherwise every fee is computed with limit 0 and shows
         * 0.00001.
         */
        var gasLimit: BigInteger = BigInteger.ZERO

        override fun convert(holder: BaseViewHolder, item: GasFee) {
            // setVisible hides dataLayout as INVISIBLE, keeping its space, and setGone removes
            // tvNotData. For id -1 the data block is invisible and tvNotData shows; every other
            // item shows the reverse.
            holder.setVisible(R.id.dataLayout, item.id != -1)
            holder.setGone(R.id.tvNotData, item.id != -1)
            holder.setText(R.id.tvTitle, item.name)
            // The price is converted by weiToGweiBI and cut to a whole number before display.
            holder.setText(R.id.tvGasPrice, ctx.getString(R.string.gas_price_widget, BalanceUtils.weiToGweiBI(item.fee).toBigInteger().toString()))
            holder.setText(R.id.tvFee, "${feeText(item.fee, gasLimit)} $symbol")
            holder.setText(R.id.time, ctx.getString(R.string.about_time, Utils.shortConvertTimePeriodInSeconds(item.time, ctx)))
            // The checked tier gets the theme color on its title and label, plus the blue outline
            // background.
            val color = ContextCompat.getColor(ctx, if (item.check) R.color.app_theme_color else R.color.color_333333)
            holder.setTextColor(R.id.tvTitle, color)
            holder.setTextColor(R.id.tvNotData, color)
            holder.getView<FrameLayout>(R.id.itemLayout)
                .setBackgroundResource(if (item.check) R.drawable.round_blue_line_4 else R.drawable.round_white_line_4)
        }
    }
}
