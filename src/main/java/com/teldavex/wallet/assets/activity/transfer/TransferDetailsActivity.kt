/*
 * Sends a coin or token to an address, with a remark field, a scan button in the title bar and a
 * custom gas entry. loadFee appends a custom GasFee with id -1 after the presets; selecting it
 * shows customLayout, and gasPrice and gasLimit then read the typed gwei price and limit instead
 * of the preset and estimate. submit checks the address, amount and balances, shows a confirmation
 * dialog, and on its submit runs NativeTransfer.payCheck then NativeTransfer.send. Picker answers
 * arrive through onActivityResult via CacheStore, and a new asset reloads the fees.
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
import com.teldavex.wallet.assets.databinding.ActivityTransferDetailsBinding
import cache.CacheStore
import edittext.EditTextHelper
import entity.AssetsVO
import entity.WalletEntity
import manager.WalletManager
import navigation.ImportNavigator
import repository.AssetRepository
import scan.ScanHelper
import ui.ViewUtils
import validator.AddressValidator
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.jvm.JvmField

/**
 * The native transfer to a chosen address: the asset aId of the wallet wId goes to the address,
 * signed on the device after the payment password (or fingerprint), at a gas price tier from the
 * chain's gas oracle or a custom gas price and limit.
 */
@Route(path = "/wallet/TransferDetailsActivity")
class TransferDetailsActivity : BaseActivity<ActivityTransferDetailsBinding>() {

    /**
     * Wallet to send from; an id that finds no wallet finishes the activity in initView.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId = 0L

    /**
     * Asset to send; an id that finds no asset falls back to the wallet's default asset.
     */
    @Autowired(name = "aId")
    @JvmField
    var assetId = 0L

    /**
     * Receiver address: filled in at start when given, replaced by a scan or contact choice, and
     * read again from the field at submit.
     */
    @Autowired
    @JvmField
    var address = ""

    /**
     * Note shown in the remark field; a contact choice replaces it only when the contact has
     * addRemark set and a non-empty remark.
     */
    @Autowired
    @JvmField
    var remark = ""

    /**
     * Request codes for the contact book and asset picker, matched in onActivityResult.
     */
    private val contactRequestCode = 120
    private val assetRequestCode = 121

    private lateinit var mWallet: WalletEntity
    private var asset: AssetsVO? = null

    /**
     * Gas limit estimated by the last fee load; zero until it answers. With the custom entry
     * chosen, gasLimit reads the typed limit instead.
     */
    private var mGasLimit: BigInteger = BigInteger.ZERO
    /**
     * Presets from the last load plus the trailing custom entry; item clicks keep at most one
     * checked.
     */
    private val listFee: MutableList<GasFee> = ArrayList()
    private lateinit var feeAdapter: NativeTransfer.GasFeeAdapter

    override fun initView() {
        setBackgroundColor(R.color.white_tip)
        // Scanned text replaces address and refills the fields only when AddressValidator accepts
        // it; the remark stays.
        titleBar.setTitle(R.string.transfer_title).setRightIcon(R.mipmap.icon_main_scan).setOnRightClick {
            ScanHelper.startScan(mActivity) { value ->
                if (!AddressValidator.isValidAddress(value)) {
                    ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                } else {
                    address = value
                    showAddressAndRemark()
                }
            }
        }

        // A wallet id that finds no wallet finishes the activity and returns from initView before
        // anything else is wired.
        mWallet = WalletManager.getInstance().getWallet(walletId) ?: return finish()
        asset = AssetRepository.getInstance().getAsset(assetId) ?: AssetRepository.getInstance().findDefault(walletId)

        // Hidden until showFee finds the custom entry selected.
        binding.customLayout.visibility = View.GONE
        // Submit stays disabled until the address field has text; other checks wait until it is
        // clicked.
        binding.btnSubmit.isEnabled = false
        EditTextHelper.onTextChanged(binding.etAddress) { content ->
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(content)
        }
        ViewUtils.onClick(binding.ivAddressBook) {
            ImportNavigator.toContactBook(mActivity, 1, contactRequestCode)
        }
        ViewUtils.onClick(binding.tvToken) {
            ImportNavigator.openAssetPicker(mActivity, false, assetRequestCode)
        }
        EditTextHelper.setupAmountInput(binding.etAmount)
        // The gwei price field takes the same decimal input rules as the amount.
        EditTextHelper.setupAmountInput(binding.etGasPrice)

        feeAdapter = NativeTransfer.GasFeeAdapter(mActivity, mWallet.symbol)
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
        binding.rvList.adapter = feeAdapter
        // Single choice over the presets and the custom entry alike; selecting the custom one
        // reveals the custom fields through showFee.
        feeAdapter.setOnItemClickListener { _, _, position ->
            for (i in listFee.indices) listFee[i].check = i == position
            feeAdapter.notifyDataSetChanged()
            showFee()
        }

        ViewUtils.onClick(binding.btnSubmit) { submit() }

        // Order: token label, prefilled address and remark, then fees, so loadFee already sees the
        // address from the route extra.
        updateTokenInfo()
        showAddressAndRemark()
        loadFee()
    }

    /**
     * Hides the fee area until NativeTransfer answers and drops results once the activity is
     * finishing or destroyed. Each answer replaces the list, adds the custom entry, and writes the
     * estimated limit into the limit field as a starting value.
     */
    private fun loadFee() {
        binding.progress.visibility = View.VISIBLE
        binding.feeLayout.visibility = View.GONE
        NativeTransfer.loadFee(lifecycleScope, mActivity, mWallet, asset, EditTextHelper.getText(binding.etAddress)) { fees, limit ->
            if (isFinishing || isDestroyed) return@loadFee
            binding.progress.visibility = View.GONE
            binding.feeLayout.visibility = View.VISIBLE
            mGasLimit = limit
            listFee.clear()
            listFee.addAll(fees)
            // The last entry (id -1) is the custom gas price and limit typed in by the user.
            listFee.add(GasFee(-1, "", BigInteger.ZERO, 0, fees.isEmpty()))
            feeAdapter.gasLimit = limit
            feeAdapter.setList(listFee)
            binding.etGasLimit.setText(limit.toString())
            showFee()
        }
    }

    /**
     * Does nothing while no entry is checked. A preset shows its wait and its price in whole gwei,
     * truncated, so 1500000000 wei shows as 1; the limit row always shows the estimate, even with
     * the custom entry.
     */
    private fun showFee() {
        val selected = listFee.firstOrNull { it.check } ?: return
        if (selected.id == -1) {
            binding.customLayout.visibility = View.VISIBLE
            binding.tvTime.text = ""
        } else {
            binding.customLayout.visibility = View.GONE
            binding.tvTime.text = getString(R.string.about_time, Utils.shortConvertTimePeriodInSeconds(selected.time, mActivity))
            binding.tvGasPrice.text = getString(R.string.gas_price_widget, BalanceUtils.weiToGweiBI(selected.fee).toBigInteger().toString())
        }
        // A custom price is read from its own field, so the preset's price row is hidden then.
        binding.tvGasPrice.visibility = if (selected.id == -1) View.GONE else View.VISIBLE
        binding.tvGasPriceLabel.visibility = binding.tvGasPrice.visibility
        binding.tvGasLimit.text = mGasLimit.toString()
    }

    /** The chosen gas price in wei; a custom price is typed in gwei. */
    private fun gasPrice(): BigInteger {
        val selected = listFee.firstOrNull { it.check } ?: return BigInteger.ZERO
        // A preset's fee is already in wei.
        if (selected.id != -1) return selected.fee
        val gwei = EditTextHelper.getText(binding.etGasPrice)
        // Typed gwei moves 9 places right to wei, e.g. 2.5 becomes 2500000000, and fractions below
        // one wei are dropped; an empty field gives 0, which submit rejects.
        return if (TextUtils.isEmpty(gwei)) BigInteger.ZERO else BigDecimal(gwei).movePointRight(9).toBigInteger()
    }

    private fun gasLimit(): BigInteger {
        // No selection and a preset both use the estimate; only the custom entry reads the typed
        // limit.
        if (listFee.firstOrNull { it.check }?.id != -1) return mGasLimit
        val limit = EditTextHelper.getText(binding.etGasLimit)
        // An empty limit gives 0, which submit rejects.
        return if (TextUtils.isEmpty(limit)) BigInteger.ZERO else BigInteger(limit)
    }

    private fun submit() {
        // Reads the field again at submit time, because the user may have edited the scanned or
        // picked address.
        address = EditTextHelper.getText(binding.etAddress)
        if (!AddressValidator.isValidAddress(address)) {
            ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
            return
        }
        // A null asset returns without a message.
        val current = asset ?: return
        val amount = EditTextHelper.getText(binding.etAmount)
        if (TextUtils.isEmpty(amount) || BigDecimal(amount) <= BigDecimal.ZERO) {
            ToastUtil.showMessage(getString(R.string.transfer_input_amount_hint))
            return
        }
        // The custom fields are read here, so edits made after selecting the custom entry still
        // count.
        val price = gasPrice()
        val limit = gasLimit()
        val amountBig = BigDecimal(amount)
        val balance = BigDecimal(current.balance.ifEmpty { "0" })
        // Fee in whole coins: wei price times limit, moved 18 places left; e.g. a typed 2.5 gwei
        // and limit 60000 give 150000000000000 wei, or 0.00015.
        val fee = BigDecimal(price.multiply(limit)).movePointLeft(18)
        // Balance of the wallet's default asset, taken as the coin that pays the fee; a missing
        // asset or empty balance counts as 0.
        val coinBalance = BigDecimal(AssetRepository.getInstance().findDefault(walletId)?.balance?.ifEmpty { "0" } ?: "0")
        // The fee is paid in the chain's coin: sending the coin itself, it comes on top of the
        // amount.
        val notEnough = if (NativeTransfer.isNativeToken(current)) amountBig.add(fee) > balance
        else amountBig > balance || fee > coinBalance
        // A zero price or limit, such as an empty custom field, shows the same balance message as
        // a shortfall.
        if (price.signum() <= 0 || limit.signum() <= 0 || notEnough) {
            ToastUtil.showMessage(getString(R.string.balance_not_pay_gas))
            return
        }

        // Dialog texts are built from the same values passed to the send call, so what is shown
        // matches what is sent.
        val bundle = Bundle()
        bundle.putString("account", amount)
        bundle.putString("symbol", current.symbol)
        bundle.putString("sendAddress", mWallet.address)
        bundle.putString("walletName", "(${mWallet.name})")
        bundle.putString("toAddress", address)
        bundle.putString("gasFee", "${NativeTransfer.feeText(price, limit)} ${mWallet.symbol}")
        bundle.putString("gasFeeLabel", "≈ Gas($limit)*Gas Price(${BalanceUtils.weiToGweiBI(price).toPlainString()} Gwei)")
        val dialog = BaseDialogFragment.showDialog(mActivity, TransferDialogFragment::class.java, bundle) as TransferDialogFragment
        // Runs only after confirmation: payCheck must pass before the progress dialog and the
        // send, and a failure shows its message and keeps the form.
        dialog.replaceOnSubmit {
            NativeTransfer.payCheck(mActivity, mWallet) {
                showProgressDialog()
                NativeTransfer.send(lifecycleScope, mWallet, current, address, amountBig, price, limit, { hash ->
                    dismissProgress()
                    // Shows the sent transaction, then closes the token details and contact choice
                    // screens so that the flow returns past them.
                    ImportNavigator.recordTransfer(walletId, current.id, hash)
                    ActivityUtils.get().finishActivity(TokenDetailsActivity::class.java.name)
                    ActivityUtils.get().finishActivity(TransferChoiceContactActivity::class.java.name)
                    finish()
                }, { message ->
                    dismissProgress()
                    ToastUtil.showMessage(message)
                })
            }
        }
    }

    /**
     * Only RESULT_OK answers change the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == contactRequestCode) {
                // The pickers return their choice through CacheStore under fixed keys.
                val rmAddress = CacheStore.get("intent_contact_address") as RmContactAddress
                // A contact without a usable remark keeps the previous remark.
                address = rmAddress.address
                if (rmAddress.addRemark && !TextUtils.isEmpty(rmAddress.remark)) {
                    remark = rmAddress.remark
                }
                showAddressAndRemark()
            } else if (requestCode == assetRequestCode) {
                // The asset key is removed after reading; the new asset needs a new label and new
                // fees.
                asset = CacheStore.get("intent_asset") as AssetsVO
                CacheStore.remove("intent_asset")
                updateTokenInfo()
                loadFee()
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityTransferDetailsBinding {
        return ActivityTransferDetailsBinding.inflate(inflater)
    }

    /**
     * Empty values leave their fields as they are, so a blank remark never clears typed text; each
     * filled field gets its cursor at the end.
     */
    private fun showAddressAndRemark() {
        if (!TextUtils.isEmpty(address)) {
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(address.length)
        }
        if (!TextUtils.isEmpty(remark)) {
            binding.etRemark.setText(remark)
            binding.etRemark.setSelection(remark.length)
        }
    }

    /**
     * The label reads symbol (balance); the all-amount button copies the current asset's whole
     * balance into the amount field.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTokenInfo() {
        binding.tvToken.text = "${asset?.symbol} (${asset?.balance})"
        ViewUtils.onClick(binding.tvAllAmount) {
            binding.etAmount.setText(asset?.balance)
            asset?.balance?.let { binding.etAmount.setSelection(it.length) }
        }
    }
}
