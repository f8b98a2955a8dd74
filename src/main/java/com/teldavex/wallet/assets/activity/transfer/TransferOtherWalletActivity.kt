/*
 * Sends a token from the current wallet to another address by handing a Transfer request to
 * TPManager. initView loads the wallet and asset from injected ids and wires the scan button,
 * contact book, asset picker and submit button. The address and remark fields are shared by the
 * scanner, the contact result and the submit handler, and showAddressAndRemark copies them into
 * the edit texts. onActivityResult takes a chosen contact or asset from CacheStore and refreshes
 * the screen. On submit the input is checked against the asset balance, and a successful transfer
 * records the tx id and closes this screen with the screens before it.
 */
package com.teldavex.wallet.assets.activity.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.wallet.TpTransferFailEntity
import com.app.base.business.network.entity.wallet.TpTransferSuccessEntity
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.common.utils.ActivityUtils
import com.app.common.utils.DateUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.databinding.ActivityTransferDetailsBinding
import com.drataro.opensdk.base.TPListener
import com.drataro.opensdk.base.TPManager
import com.drataro.opensdk.simple.model.Blockchain
import com.drataro.opensdk.simple.model.Transfer
import edittext.EditTextHelper
import cache.CacheStore
import util.AppInfo
import log.AppLog
import repository.AssetRepository
import manager.WalletManager
import entity.AssetsVO
import entity.WalletEntity
import navigation.ImportNavigator
import scan.ScanHelper
import validator.AddressValidator
import ui.ViewUtils
import java.math.BigDecimal
import kotlin.jvm.JvmField

@Route(path = "/wallet/TransferOtherWalletActivity")
class TransferOtherWalletActivity : BaseActivity<ActivityTransferDetailsBinding>() {

    /**
     * Read from the "wId" extra; initView needs a wallet for this id, or its !! throws.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId = 0L

    /**
     * Read from the "aId" extra; if the repository has no such asset, asset stays null until one
     * is picked.
     */
    @Autowired(name = "aId")
    @JvmField
    var assetId = 0L

    /**
     * Action id of the latest submit, taken from the current timestamp when the Transfer is built.
     */
    private lateinit var tranCode: String

    private lateinit var mWallet: WalletEntity
    /**
     * Replaced when the asset picker returns; submit fails its balance check while this is null.
     */
    private var asset: AssetsVO? = null

    /**
     * Request codes that let onActivityResult tell a contact-book result from an asset-picker
     * result.
     */
    private val contactRequestCode = 120
    private val assetRequestCode = 121

    /**
     * Starts from the "address" extra, then is overwritten by a scan, a chosen contact or the text
     * in the field on submit.
     */
    @Autowired
    @JvmField
    var address = ""

    /**
     * Starts from the "remark" extra and is replaced only by a contact that carries a remark.
     */
    @Autowired
    @JvmField
    var remark = ""

    override fun initView() {

        binding.feeLayout.visibility = View.GONE
        setBackgroundColor(R.color.white_tip)

        // A scanned value replaces the address only if AddressValidator accepts it; otherwise a
        // toast shows and the field is left as it was.
        titleBar.setTitle(R.string.transfer_title).setRightIcon(R.mipmap.icon_main_scan).setOnRightClick {
            ScanHelper.startScan(mActivity, object : Function1<String, Unit> {
                override fun invoke(value: String) {
                    if (!AddressValidator.isValidAddress(value)) {
                        ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                        return
                    }
                    address = value
                    showAddressAndRemark()
                }
            })

        }


        asset = AssetRepository.getInstance().getAsset(assetId)
        mWallet = WalletManager.getInstance().getWallet(walletId)!!

        binding.customLayout.visibility = View.GONE
        // Submit stays disabled until the address field has text; the amount is not part of this
        // check.
        binding.btnSubmit.isEnabled = false
        EditTextHelper.onTextChanged(binding.etAddress) { content ->
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(content)
        }


        ViewUtils.onClick(binding.ivAddressBook) {
            // The result comes back to onActivityResult under contactRequestCode.
            ImportNavigator.toContactBook(mActivity, 1, contactRequestCode)
        }


        ViewUtils.onClick(binding.tvToken) {
            ImportNavigator.openAssetPicker(mActivity, false, assetRequestCode)
        }



        EditTextHelper.setupAmountInput(binding.etAmount)
        ViewUtils.onClick(binding.btnSubmit) {
            // Reads the field again, so a hand-edited address wins over a scanned or chosen one.
            address = EditTextHelper.getText(binding.etAddress)
            if (!AddressValidator.isValidAddress(address)) {
                ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                return@onClick
            }

            val amount = EditTextHelper.getText(binding.etAmount)
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.showMessage(getString(R.string.transfer_input_amount_hint))
                return@onClick
            }
            // Checks run in order: address, empty amount, balance, then sign. Example: balance "5"
            // and amount "7" stops at the balance toast, while amount "0" passes the balance check
            // and stops at the zero check.
            val amountBig = BigDecimal(amount)
            val balanceStr = asset?.getBalance()
            // A missing asset or balance gives a null balance, which fails the check below.
            val balance = if (asset != null && balanceStr != null) BigDecimal(balanceStr) else null
            if (balance == null || amountBig > balance) {
                ToastUtil.showMessage(getString(R.string.balance_not_pay_gas))
                return@onClick
            }
            if (BigDecimal(amount) <= BigDecimal.ZERO) {
                ToastUtil.showMessage(getString(R.string.transfer_input_amount_hint))
                return@onClick
            }

            val transfer = Transfer()
            val blockchains: MutableList<Blockchain> = ArrayList()

            // The chain id comes from the wallet's getBcId and is paired with the "ethereum" name.
            val chainId = mWallet.getBcId().toString()
            blockchains.add(Blockchain("ethereum", chainId))


            transfer.setBlockchains(blockchains)
            transfer.setProtocol("DrataRo")
            transfer.setVersion(AppInfo.getVersionName(mActivity))
            transfer.setDappName(AppInfo.getAppName(mActivity))
            transfer.setDappIcon("https://app.example/icon/logo.png")
            tranCode = DateUtils.getTimeStamp().toString()
            transfer.setActionId(tranCode)
            transfer.setAction("transfer")
            transfer.setFrom(mWallet.getAddress())
            transfer.setTo(address)
            // A token with a contract address sends that contract; the native coin sends a memo
            // instead.
            if (!isNativeToken()) transfer.setContract(asset?.getAddress())
            else {
                transfer.setMemo("0x")
            }
            // The checks above use BigDecimal, but the Transfer receives the amount as a Double.
            transfer.setAmount(amount.toDouble())
            // Throws if the asset or its decimals are null.
            transfer.setDecimal(asset?.getDecimals()?.toInt()!!)
            transfer.setSymbol(asset?.getSymbol())
            transfer.setDesc("transfer")
            TPManager.getInstance().transfer(
                this@TransferOtherWalletActivity, transfer, object : TPListener {
                    override fun onError(data: String) {
                        AppLog.log("danpian_connect_wallet", data)

                        // The error payload is parsed as TpTransferFailEntity, and its message is
                        // shown.
                        val entity = JSON.parseObject(data, TpTransferFailEntity::class.java)
                        entity.message.run {
                            ToastUtil.showMessage(this)
                        }
                    }

                    override fun onSuccess(data: String) {
                        AppLog.log("danpian_connect_wallet", data)
                        val entity = JSON.parseObject(data, TpTransferSuccessEntity::class.java)

                        // Records the returned tx id against this wallet and the asset's id.
                        ImportNavigator.recordTransfer(walletId, asset!!.getId(), entity.txID)

                        // Closes the token details and contact choice screens, then this one.
                        ActivityUtils.get().finishActivity(TokenDetailsActivity::class.java.name)
                        ActivityUtils.get().finishActivity(TransferChoiceContactActivity::class.java.name)
                        finish()

                    }

                    override fun onCancel(data: String) {
                        // On cancel only a toast is shown, and all inputs are kept.
                        ToastUtil.showMessage("cancel")
                    }
                }
            )
        }

        // First fill: the token label from the asset, and the address and remark from the injected
        // extras.
        updateTokenInfo()
        showAddressAndRemark()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == contactRequestCode) {
                // The chosen contact is passed through CacheStore under "intent_contact_address";
                // the cast throws if nothing is stored there.
                val rmAddress = CacheStore.get("intent_contact_address") as RmContactAddress
                address = rmAddress.address
                // The remark is replaced only when the contact asks for it and has a non-empty
                // remark; otherwise the current remark stays.
                if (rmAddress.addRemark && !TextUtils.isEmpty(rmAddress.remark)) {
                    remark = rmAddress.remark
                }
                showAddressAndRemark()
            } else if (requestCode == assetRequestCode) {
                // The picked asset is read from the cache and then removed from it, and
                // updateTokenInfo refreshes the label and the all-amount button.
                asset = CacheStore.get("intent_asset") as AssetsVO
                CacheStore.remove("intent_asset")
                updateTokenInfo()
            }
        }
    }


    override fun getViewBind(inflater: LayoutInflater): ActivityTransferDetailsBinding {
        return ActivityTransferDetailsBinding.inflate(inflater)
    }

    private fun showAddressAndRemark() {
        // Empty values leave the field untouched, so text typed by hand is not cleared; the cursor
        // is moved to the end.
        if (!TextUtils.isEmpty(address)) {
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(address.length)
        }
        if (!TextUtils.isEmpty(remark)) {
            binding.etRemark.setText(remark)
            binding.etRemark.setSelection(remark.length)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateTokenInfo() {
        // Shows "SYMBOL (balance)"; with a null asset the label reads "null (null)".
        binding.tvToken.text = "${asset?.getSymbol()} (${asset?.getBalance()})"
        // Each call sets the click handler again; it reads asset when tapped and fills the amount
        // with the full balance.
        ViewUtils.onClick(binding.tvAllAmount) {
            binding.etAmount.setText(asset?.getBalance())
            asset?.getBalance()?.let {
                binding.etAmount.setSelection(it.length)
            }
        }
    }

    // A token without a contract address is the chain's native coin.
    private fun isNativeToken(): Boolean {
        return TextUtils.isEmpty(asset?.getAddress())
    }


}
