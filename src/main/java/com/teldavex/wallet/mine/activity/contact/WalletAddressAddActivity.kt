/*
 * Collects one contact address. showChain keeps the chosen chain and its label and logo in step.
 * The selector maps a picked position back into the same chain list. Scanning and typing are
 * checked with the same validator. The save button builds the record from the current chain and
 * fields only after the address passes both checks, stores it, and finishes with RESULT_OK.
 */
package com.teldavex.wallet.mine.activity.contact

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityWalletAddressAddBinding
import cache.CacheStore
import config.AppConfig
import edittext.EditTextHelper
import entity.BcEntity
import image.ImageLoader
import repository.ChainRepository
import scan.ScanHelper
import selector.SelectorDialog
import session.SessionHolder
import ui.ViewUtils
import validator.AddressValidator
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * Adds one address to the contact cId: its network, the address (typed or scanned), a remark and
 * whether a transfer to it takes the remark. The address goes back to the caller through CacheStore
 * under "intent_contact_address"; the contact's editor stores it when the contact is saved.
 */
@Route(path = "/mine/WalletAddressAddActivity")
class WalletAddressAddActivity : BaseActivity<ActivityWalletAddressAddBinding>() {

    @JvmField
    @Autowired
    var cId: Long = 0

    /**
     * Null only when the chain repository returns no chains; the saved record then gets bcId 0 and
     * an empty chain name.
     */
    private var chain: BcEntity? = null

    override fun initView() {
        titleBar.setTitle(R.string.network_add)
        val chains = ChainRepository.getInstance().getChains()
        // The current wallet's chain is chosen until another one is picked.
        showChain(chains.firstOrNull { it.id == SessionHolder.get().currentWallet?.bcId } ?: chains.firstOrNull())

        // Locale.ROOT keeps the upper-casing the same on every device locale. map keeps the order,
        // so names[i] is chains[i], which the selector callback relies on.
        val names = chains.map { it.name.uppercase(Locale.ROOT) }
        ViewUtils.onClick(binding.selectNetLayout) {
            KeyboardUtils.hindKeyBoard(mActivity)
            // The current label is passed as the selection; pos indexes chains directly.
            SelectorDialog.showSelector(mActivity, binding.tvSelect.text.toString(), names) { pos, _ ->
                showChain(chains[pos])
            }
        }
        ViewUtils.onClick(binding.ivScanCode) {
            // An invalid scan shows the error and leaves the field as it was.
            ScanHelper.startScan(mActivity) { s: String ->
                if (!AddressValidator.isValidAddress(s)) {
                    ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                    return@startScan
                }
                binding.etAddress.setText(s)
                // Puts the cursor after the scanned text.
                binding.etAddress.setSelection(s.length)
            }
        }
        ViewUtils.onClick(binding.btnAddAddress) {
            val addr = EditTextHelper.getText(binding.etAddress)
            // An empty field gets its own message before the format check runs.
            if (TextUtils.isEmpty(addr)) {
                ToastUtil.showMessage(getString(R.string.wallet_not_null))
                return@onClick
            }
            if (!AddressValidator.isValidAddress(addr)) {
                ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
                return@onClick
            }
            KeyboardUtils.hindKeyBoard(mActivity)
            val contactAddress = RmContactAddress()
            // Each saved address gets a fresh id, so adding the same address twice gives two
            // records.
            contactAddress.id = AppConfig.newId()
            contactAddress.cId = cId
            contactAddress.bcId = chain?.id ?: 0L
            // Stored in the same upper-case form the selector shows.
            contactAddress.chain = chain?.name?.uppercase(Locale.ROOT) ?: ""
            contactAddress.address = addr
            contactAddress.remark = EditTextHelper.getText(binding.etRemark)
            contactAddress.addRemark = binding.toggleBtn.isChecked
            CacheStore.put("intent_contact_address", contactAddress)
            // The Intent carries nothing; RESULT_OK only tells the caller to take the record from
            // CacheStore.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun showChain(bc: BcEntity?) {
        // Also runs at start with the default chain, so chain is set before any save.
        chain = bc
        binding.tvSelect.text = bc?.name?.uppercase(Locale.ROOT) ?: ""
        // A null chain passes a null icon and an empty label.
        ImageLoader.loadImage(mActivity, bc?.icon, binding.rivLogo)
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityWalletAddressAddBinding {
        return ActivityWalletAddressAddBinding.inflate(inflater)
    }
}
