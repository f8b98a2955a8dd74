/*
 * Shows a bottom dialog for a DApp transaction: the sender, the recipient and a gas fee the user
 * can pick from speed tiers. The result goes to the caller through the onSubmit, onCancel and
 * onDismiss callbacks. initView reads the session wallet and the Web3Transaction argument, then
 * calls loadFee. loadFee fetches gas prices for the chain and estimates the gas limit.
 * checkConfirm then enables submit, rebuilds the tier list in initList and schedules the next
 * reload, so fees are polled for as long as the dialog lives. initFeeShow turns the selected tier
 * and mGasLimit into the displayed amount and its fiat value.
 */
package com.app.business.base.module.wallet.dapp.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import session.SessionHolder
import user.UserManager
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentDappTransferBinding
import com.app.business.base.module.ov.GasFee
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.business.base.module.web3.entity.Web3Transaction
import com.app.common.bt.dialog.BaseBottomDialogFragment
import gas.GasFeeManager
import hex.HexUtils
import launcher.AppLauncher
import entity.AssetsVO
import entity.WalletEntity
import repository.AssetRepository
import repository.GasSpreadRepository
import repository.PriceRepository
import io.reactivex.disposables.Disposable
import extension.onClick
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList

class DAppTransferDialogFragment :
    BaseBottomDialogFragment<DialogFragmentDappTransferBinding>() {

    /**
     * Number of decimal places passed to getScaledValueScientific when formatting the fee amount.
     */
    private val GAS_PRECISION = 5
    /**
     * Estimated confirmation seconds stored in each GasFee, one value per tier from rapid to slow.
     */
    var RAPID_SECONDS = 15L
    var FAST_SECONDS = 60L
    var STANDARD_SECONDS = 180L
    var SLOW_SECONDS = 600L

    /**
     * Stays zero until an estimate succeeds or a stored limit for the chain is read in initList.
     * onSubmit receives whatever value it holds at click time, so that can be zero.
     */
    private var mGasLimit: BigInteger = BigInteger.ZERO
    /**
     * A position in listFee, not a tier id; -1 means no row is selected yet.
     */
    private var index: Int = -1
    private var toAddress = ""
    private var wallet: WalletEntity? = null
    private var assets: AssetsVO? = null
    private var w3Tx: Web3Transaction? = null
    private var disposable: Disposable? = null
    private var feeDialog: DAppTransferFeeDialogFragment? = null
    private var submitStyle = false

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) =
        DialogFragmentDappTransferBinding.inflate(inflater, container, false)

    /**
     * Runs after estimation whether it succeeded or failed, so the dialog always leaves its
     * loading state. It then restarts the reload timer, which closes the polling loop.
     */
    private fun checkConfirm() {
        binding.btnSubmit.isEnabled = true
        dismissProgress()
        if (mGasLimit > BigInteger.ZERO) {
            // Stores a positive limit as a plain decimal string for this chain. A later initList
            // that still has a zero limit can then reuse it.
            GasSpreadRepository.getInstance().saveGasLimit(wallet?.getBcId()!!, BigDecimal(mGasLimit).toPlainString())
        }
        initList()
        refreshTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun initList() {
        // Skipped while the dialog is not visible. Without fee data the old list is kept, and the
        // selection is still re-applied to it.
        if (isHidden || !isShowing) return
        val feeEntity =
            GasSpreadRepository.getInstance().getGasSpread(wallet?.getBcId()!!)
        if (feeEntity != null) {
            binding.feeLayout.visibility = View.VISIBLE
            binding.ivArrow.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            listFee.clear()
            val big_zero = BigInteger.ZERO
            // A stored limit is used only as a fallback. A limit that has already been estimated
            // is never overwritten here.
            if (mGasLimit == big_zero && !TextUtils.isEmpty(feeEntity.gasLimit)) {
                mGasLimit = BigInteger(feeEntity.gasLimit)
            }
            // Each tier is added only when its price string is non-empty and above zero. Positions
            // can therefore differ from ids: with rRapid absent, the avg tier (id 2) sits at
            // position 1.
            if (!TextUtils.isEmpty(feeEntity.rRapid)) {
                if (BigInteger(feeEntity.rRapid).compareTo(big_zero) > 0) {
                    listFee.add(
                        GasFee(
                            0,
                            mActivity.getString(R.string.very_fast),
                            BigInteger(feeEntity.rRapid),
                            RAPID_SECONDS,
                            false
                        )
                    )
                }
            }
            if (!TextUtils.isEmpty(feeEntity.fastGasPrice)) {
                if (BigInteger(feeEntity.fastGasPrice).compareTo(big_zero) > 0) {
                    listFee.add(
                        GasFee(
                            1, mActivity.getString(R.string.fast),
                            BigInteger(feeEntity.fastGasPrice),
                            FAST_SECONDS,
                            false
                        )
                    )
                }
            }
            if (!TextUtils.isEmpty(feeEntity.proposeGasPrice)) {
                if (BigInteger(feeEntity.proposeGasPrice).compareTo(big_zero) > 0) {
                    listFee.add(
                        GasFee(
                            2, mActivity.getString(R.string.avg),
                            BigInteger(feeEntity.proposeGasPrice),
                            STANDARD_SECONDS,
                            true
                        )
                    )
                }
            }
            if (!TextUtils.isEmpty(feeEntity.safeGasPrice)) {
                if (BigInteger(feeEntity.safeGasPrice).compareTo(big_zero) > 0) {
                    listFee.add(
                        GasFee(
                            3, mActivity.getString(R.string.slow),
                            BigInteger(feeEntity.safeGasPrice),
                            SLOW_SECONDS,
                            false
                        )
                    )
                }
            }
        }

        // A valid earlier selection wins and every other row is unchecked. Otherwise the first
        // checked row becomes the selection.
        if (index in listFee.indices) {
            for (i in listFee.indices) {
                listFee[i].setCheck(index == i)
            }
        } else {
            for (i in listFee.indices) {
                if (listFee[i].getCheck()) {
                    index = i
                    break
                }
            }
        }
        if (feeDialog != null && feeDialog!!.isShowing) {
            feeDialog!!.setInitList(listFee)
        }
        // By this point index is either the row the user picked earlier or the first row marked
        // checked. Only the "avg" tier is created checked. If neither exists, no fee is shown.
        listFee.getOrNull(index)?.let { initFeeShow(it) }
    }

    private fun loadFee() {
        // Cancels any pending reload under TAG so that only one scheduled reload exists per cycle.
        AppLauncher.of(TAG).cancel()
        GasFeeManager.getInstance().loadGasSpread(wallet?.getBcId()!!, lifecycleScope) {
            // skip while a previous request is still running
            if ((disposable != null && !disposable!!.isDisposed) || w3Tx == null) return@loadGasSpread
            GasFeeManager.getInstance().estimateGasLimit(
                HexUtils.hexToBytes(w3Tx!!.payload),
                wallet?.getBcId()!!,
                wallet?.getAddress()!!,
                w3Tx!!.recipient.toString(),
                w3Tx!!.value,
                w3Tx!!.gasLimit,
                success@{
                    // Only a positive estimate replaces mGasLimit. A null or zero result keeps the
                    // stored or previous limit.
                    if (it != null && it.compareTo(BigInteger.ZERO) > 0) mGasLimit = it
                    checkConfirm()
                },
                error@{
                    checkConfirm()
                })
        }
    }

    private fun refreshTimer() {
        submitStyle = false
        // Schedules a reload through AppLauncher with a delay of 5000. Since loadFee ends in
        // checkConfirm, which calls this again, reloads repeat.
        AppLauncher.of(TAG).attach(mActivity).delay(5000).task {
            submitStyle = false
            loadFee()
        }.start()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        wallet = SessionHolder.get().currentWallet
        // Without a current wallet the dialog closes at once, before any button listeners are
        // attached.
        if (wallet != null) {
            w3Tx = arguments?.getParcelable("Web3Transaction")
            assets = AssetRepository.getInstance().findDefault(wallet!!.getId())
            toAddress = w3Tx?.recipient.toString()
            binding.tvSendAddress.text = wallet!!.getAddress()
            binding.tvMoneyName.text = "(${wallet!!.getName()})"
            binding.tvToAddress.text = toAddress
            loadFee()
            refreshTimer()
            // Submit stays disabled until the first checkConfirm, so the user cannot confirm
            // before a fee round has finished.
            binding.btnSubmit.isEnabled = false
        } else {
            dismiss()
            return
        }
        binding.btnSubmit.onClick {
            onSubmit(mGasLimit)
        }

        binding.tvCancel.onClick {
            dismiss()
            onCancel()
        }
        binding.ivDialogClose.onClick {
            dismiss()
            onCancel()
        }

        binding.selectFee.onClick {
            // The picker opens only after at least one tier exists. Its callback checks just the
            // row whose id matches the picked one.
            if (listFee.isEmpty()) return@onClick
            DAppTransferFeeDialogFragment.show(
                mActivity,
                mGasLimit.toString(),
                listFee
            ) {
                for (item in listFee) {
                    item.setCheck(item.getId() == it.getId())
                }
                initFeeShow(it)
            }
        }

        // Starts in the loading state. initList shows the fee layout and hides the progress once
        // repository data exists.
        binding.feeLayout.visibility = View.GONE
        binding.ivArrow.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    private val listFee: MutableList<GasFee> = ArrayList()

    @SuppressLint("SetTextI18n")
    fun initFeeShow(feeEntity: GasFee) {
        // Re-syncs index to the position of the shown tier; if the id is not in the list, index is
        // left unchanged.
        for (i in listFee.indices) {
            if (listFee[i].getId() == feeEntity.getId()) {
                index = i
                break
            }
        }
        // Fee equals gas price times gas limit. For example, a price of 20,000,000,000 with a
        // limit of 21,000 gives 420,000,000,000,000, which is then scaled with 18 decimals and
        // GAS_PRECISION.
        val gasFee = BigDecimal(feeEntity.getFee()).multiply(BigDecimal(mGasLimit))
        var gasBI = BalanceUtils.getScaledValueScientific(gasFee, 18, GAS_PRECISION)
        // A result that formats to "0" is shown as the smallest value at five places instead.
        if (gasBI == "0") gasBI = "0.00001"
        // Requires a default asset for the wallet, since !! throws when none was found.
        val price = PriceRepository.getInstance().getPrice(assets?.getId()!!)
        // The fiat value uses the asset's price. The display amount is converted through
        // Double for the multiplication.
        val currentPrice = price?.getPrice()?.let { UserManager.formatMoney(BigDecimal("${it.toDouble() * gasBI.toDouble()}")) }
        // Without a known price only the amount is shown; otherwise the formatted fiat value
        // follows it in brackets.
        binding.tvGasFee.text = if (currentPrice == null) gasBI else "$gasBI\t（${wallet?.getSymbol()}\t$currentPrice）"
        binding.tvGasFeeLabel.text =
            "≈ Gas(${feeEntity.getFee()})\t*Gas Price(${((BalanceUtils.weiToGweiBI(feeEntity.getFee())).toBigInteger())} Wei)"
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches do not close the dialog, because the key listener
        // returns false and cancelable is off. It closes only through the close or cancel buttons,
        // which also call onCancel.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, _, _ ->
            false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Takes the current callback, replaces it with a no-op, then runs the taken one. dismiss,
        // onDismiss and onDestroy can each fire for one closing, yet the caller's callback runs at
        // most once.
        onDismiss.also { onDismiss = {} }.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDismiss.also { onDismiss = {} }.invoke()
    }

    override fun dismiss() {
        super.dismiss()
        onDismiss.also { onDismiss = {} }.invoke()
    }

    var onSubmit: ((gasLimit: BigInteger) -> Unit) = {}
    var onCancel: (() -> Unit) = {}
    var onDismiss: (() -> Unit) = {}
    /**
     * Replaces all three callbacks at once; any argument left out resets that callback to a no-op.
     */
    fun setListener(
        onSubmit: (gasLimit: BigInteger) -> Unit = { },
        onCancel: () -> Unit = { },
        onDismiss: () -> Unit = { }
    ) {
        this.onSubmit = onSubmit
        this.onCancel = onCancel
        this.onDismiss = onDismiss
    }
}
