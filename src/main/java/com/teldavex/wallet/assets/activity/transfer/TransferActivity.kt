/*
 * Builds and sends a coin or token transfer from one wallet. initView resolves the wallet and
 * asset, wires the receiver, token and amount inputs, then calls loadFee, whose callback fills
 * listFee and mGasLimit from NativeTransfer. submit checks the address, amount and balances
 * against the selected preset's price times that limit, then shows a confirmation dialog.
 * Confirming that dialog runs NativeTransfer.payCheck and then NativeTransfer.send. The contact
 * and asset pickers answer through onActivityResult, with the chosen value passed in CacheStore,
 * and a new asset reloads the fees.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.ov.GasFee
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.business.base.module.wallet.utils.BalanceUtils
import com.app.business.base.module.wallet.utils.Utils
import com.app.common.bt.dialog.BaseDialogFragment
import com.app.common.utils.ActivityUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.activity.transfer.dialog.TransferDialogFragment
import com.teldavex.wallet.assets.databinding.ActivityTransferBinding
import cache.CacheStore
import edittext.EditTextHelper
import entity.AssetsVO
import entity.WalletEntity
import image.ImageLoader
import manager.WalletManager
import navigation.ImportNavigator
import repository.AssetRepository
import repository.ChainRepository
import scan.ScanHelper
import ui.ViewUtils
import validator.AddressValidator
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.JvmField

/**
 * The transfer form of the wallet screen: the wallet wId's chain, a token (aId, else the chain's
 * coin), the receiver (typed, scanned or from the address book), the amount and a gas price tier;
 * the transfer is signed on the device after the payment password (or fingerprint).
 */
@Route(path = "/wallet/TransferActivity")
class TransferActivity : BaseActivity<ActivityTransferBinding>() {

    /**
     * Looked up in WalletManager first; when it names no wallet, the address extra is tried.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId = 0L

    /**
     * Asset to send; when AssetRepository has no asset with this id, the wallet's default asset
     * from findDefault is used.
     */
    @Autowired(name = "aId")
    @JvmField
    var assetId = 0L

    /** Route extra: the sending wallet's address, which finds it when wId names no wallet. */
    @Autowired
    @JvmField
    var address = ""

    /** Route extra of the route table; no caller sets it. */
    @Autowired
    @JvmField
    var resource = ""

    /**
     * Request codes passed to the contact book and asset picker; onActivityResult matches them to
     * tell the two answers apart.
     */
    private val contactRequestCode = 120
    private val assetRequestCode = 121

    /**
     * Set first in initView; when no wallet is found the activity finishes before any view wiring
     * runs, so the rest of the class can read it.
     */
    private lateinit var mWallet: WalletEntity
    /**
     * Null when neither lookup finds an asset; submit then returns without a message.
     */
    private var asset: AssetsVO? = null

    /**
     * Stays zero until the first fee load answers, so a submit before that fails the limit check
     * and shows the balance message.
     */
    private var mGasLimit: BigInteger = BigInteger.ZERO
    /**
     * Gas price presets from the last fee load; item clicks keep at most one with check set, and
     * showFee and submit read that one.
     */
    private val listFee: MutableList<GasFee> = ArrayList()
    private lateinit var feeAdapter: NativeTransfer.GasFeeAdapter

    override fun initView() {
        setBackgroundColor(R.color.white_tip)
        titleBar.setTitle(R.string.transfer_title)

        // Tries the id, then refreshWallet with the non-empty address extra; when both give null,
        // finish() runs and initView returns.
        mWallet = WalletManager.getInstance().getWallet(walletId)
            ?: address.takeIf { it.isNotEmpty() }?.let { WalletManager.getInstance().refreshWallet(it) }
            ?: return finish()
        asset = AssetRepository.getInstance().getAsset(assetId) ?: AssetRepository.getInstance().findDefault(mWallet.id)

        // Chain name and icon come from ChainRepository, falling back to the wallet's own chain
        // and icon when bcId finds no chain.
        val chain = ChainRepository.getInstance().getChain(mWallet.bcId)
        binding.tvChainName.text = chain?.name ?: mWallet.chain
        binding.tvChainContent.text = mWallet.address
        ImageLoader.loadImage(mActivity, chain?.icon ?: mWallet.icon, binding.ivTypeChain)

        // Only an empty address disables submit; address format, amount and balance are checked
        // when it is clicked.
        binding.btnSubmit.isEnabled = false
        EditTextHelper.onTextChanged(binding.etAddress) { content ->
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(content)
        }
        ViewUtils.onClick(binding.ivChoiceContact) {
            ImportNavigator.toContactBook(mActivity, 1, contactRequestCode)
        }
        ViewUtils.onClick(binding.ivQrCode) {
            // Scanned text goes into the field only when it passes AddressValidator.
            ScanHelper.startScan(mActivity) { value ->
                if (!AddressValidator.isValidAddress(value)) {
                    ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                } else {
                    showAddress(value)
                }
            }
        }
        ViewUtils.onClick(binding.tvChoiceToken) {
            ImportNavigator.openAssetPicker(mActivity, false, assetRequestCode)
        }
        EditTextHelper.setupAmountInput(binding.etCount)

        feeAdapter = NativeTransfer.GasFeeAdapter(mActivity, mWallet.symbol)
        binding.rvGasList.layoutManager = GridLayoutManager(mActivity, 4)
        binding.rvGasList.adapter = feeAdapter
        // Single choice: the clicked index gets check true and every other preset false, e.g.
        // clicking 2 of four clears 0, 1 and 3.
        feeAdapter.setOnItemClickListener { _, _, position ->
            for (i in listFee.indices) listFee[i].check = i == position
            feeAdapter.notifyDataSetChanged()
            showFee()
        }

        ViewUtils.onClick(binding.btnSubmit) { submit() }

        // Labels the token before loading fees; loadFee passes the address field, which is empty
        // at this point.
        updateTokenInfo()
        loadFee()
    }

    /**
     * Hides the fee row and shows progress until NativeTransfer answers; results arriving after
     * the activity is finishing or destroyed are dropped, so no view of a closing activity is
     * touched. Each answer replaces listFee and mGasLimit whole, and the check flags stay as the
     * fees were returned.
     */
    private fun loadFee() {
        binding.loadProgress.visibility = View.VISIBLE
        binding.llGasFee.visibility = View.GONE
        NativeTransfer.loadFee(lifecycleScope, mActivity, mWallet, asset, EditTextHelper.getText(binding.etAddress)) { fees, limit ->
            if (isFinishing || isDestroyed) return@loadFee
            binding.loadProgress.visibility = View.GONE
            binding.llGasFee.visibility = View.VISIBLE
            mGasLimit = limit
            listFee.clear()
            listFee.addAll(fees)
            feeAdapter.gasLimit = limit
            feeAdapter.setList(listFee)
            showFee()
        }
    }

    /**
     * Shows the estimated wait of the selected preset, or clears it when none is checked.
     */
    private fun showFee() {
        val selected = listFee.firstOrNull { it.check }
        binding.tvTime.text = if (selected == null) "" else
            getString(R.string.about_time, Utils.shortConvertTimePeriodInSeconds(selected.time, mActivity))
    }

    /**
     * Checks in order: address format, a known asset, a positive amount, then price, limit and
     * balances; the first failing one shows a toast and stops, and the confirmation dialog appears
     * only when all pass.
     */
    private fun submit() {
        val toAddress = EditTextHelper.getText(binding.etAddress)
        if (!AddressValidator.isValidAddress(toAddress)) {
            ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
            return
        }
        val current = asset ?: return
        val amount = EditTextHelper.getText(binding.etCount)
        if (TextUtils.isEmpty(amount) || BigDecimal(amount) <= BigDecimal.ZERO) {
            ToastUtil.showMessage(getString(R.string.transfer_input_amount_hint))
            return
        }
        // No checked preset gives a zero price, which the check below rejects.
        val price = listFee.firstOrNull { it.check }?.fee ?: BigInteger.ZERO
        val limit = mGasLimit
        val amountBig = BigDecimal(amount)
        val balance = BigDecimal(current.balance.ifEmpty { "0" })
        // Fee in whole coins: price in wei times the gas limit, moved 18 places left; e.g. 20 gwei
        // (20000000000 wei) times 21000 is 420000000000000 wei, or 0.00042.
        val fee = BigDecimal(price.multiply(limit)).movePointLeft(18)
        // Balance of the wallet's default asset, read as the coin that pays the fee; a missing
        // asset or empty balance counts as 0.
        val coinBalance = BigDecimal(AssetRepository.getInstance().findDefault(mWallet.id)?.balance?.ifEmpty { "0" } ?: "0")
        // The fee is paid in the chain's coin: sending the coin itself, it comes on top of the
        // amount.
        val notEnough = if (NativeTransfer.isNativeToken(current)) amountBig.add(fee) > balance
        else amountBig > balance || fee > coinBalance
        // A zero price or limit shows the same not-enough-balance message as a real shortfall.
        if (price.signum() <= 0 || limit.signum() <= 0 || notEnough) {
            binding.tvTipShow.text = getString(R.string.balance_not_pay_gas)
            ToastUtil.showMessage(getString(R.string.balance_not_pay_gas))
            return
        }
        binding.tvTipShow.text = ""

        // Texts of the confirmation dialog; gasFeeLabel reads e.g. ≈ Gas(21000)*Gas Price(20 Gwei)
        // for a 21000 limit at 20000000000 wei.
        val bundle = Bundle()
        bundle.putString("account", amount)
        bundle.putString("symbol", current.symbol)
        bundle.putString("sendAddress", mWallet.address)
        bundle.putString("walletName", "(${mWallet.name})")
        bundle.putString("toAddress", toAddress)
        bundle.putString("gasFee", "${NativeTransfer.feeText(price, limit)} ${mWallet.symbol}")
        bundle.putString("gasFeeLabel", "≈ Gas($limit)*Gas Price(${BalanceUtils.weiToGweiBI(price).toPlainString()} Gwei)")
        val dialog = BaseDialogFragment.showDialog(mActivity, TransferDialogFragment::class.java, bundle) as TransferDialogFragment
        // Runs only after the user confirms: payCheck gates the send and a progress dialog covers
        // it. On success the hash is recorded, TokenDetailsActivity is closed and this screen
        // finishes; on failure the message is shown and the form stays for another try.
        dialog.replaceOnSubmit {
            NativeTransfer.payCheck(mActivity, mWallet) {
                showProgressDialog()
                NativeTransfer.send(lifecycleScope, mWallet, current, toAddress, amountBig, price, limit, { hash ->
                    dismissProgress()
                    ImportNavigator.recordTransfer(mWallet.id, current.id, hash)
                    ActivityUtils.get().finishActivity(TokenDetailsActivity::class.java.name)
                    finish()
                }, { message ->
                    dismissProgress()
                    ToastUtil.showMessage(message)
                })
            }
        }
    }

    /**
     * Answers other than RESULT_OK leave the form untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == contactRequestCode) {
                // The pickers return their choice through CacheStore under fixed keys.
                val rmAddress = CacheStore.get("intent_contact_address") as RmContactAddress
                showAddress(rmAddress.address)
            } else if (requestCode == assetRequestCode) {
                // The key is removed once read; a new asset changes both the label and the fee
                // estimate, so both are redone.
                asset = CacheStore.get("intent_asset") as AssetsVO
                CacheStore.remove("intent_asset")
                updateTokenInfo()
                loadFee()
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTransferBinding {
        return ActivityTransferBinding.inflate(inflater)
    }

    /**
     * An empty value leaves the field as it is; otherwise the cursor goes to the end of the new
     * text.
     */
    private fun showAddress(value: String) {
        if (!TextUtils.isEmpty(value)) {
            binding.etAddress.setText(value)
            binding.etAddress.setSelection(value.length)
        }
    }

    /**
     * Sets the token label as symbol (balance), e.g. ABC (1.5), and rebinds the all-amount button,
     * which copies the full balance into the amount field with the cursor at its end.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTokenInfo() {
        binding.tvChoiceToken.text = "${asset?.symbol} (${asset?.balance})"
        ViewUtils.onClick(binding.tvAllAmount) {
            binding.etCount.setText(asset?.balance)
            asset?.balance?.let { binding.etCount.setSelection(it.length) }
        }
    }
}
