/*
 * Shows a form for creating or editing a contact with a name, a remark and a list of chain
 * addresses. When cId is positive, the stored contact is loaded into the form; otherwise a new id
 * is taken at save time. Addresses are collected in the adapter's in-memory list from three
 * sources: the add button, the save button when the address field still holds text, or a cached
 * result in onActivityResult. They are written to the repositories only on save. Deleting an
 * address or the whole contact acts on the repositories at once.
 */
package com.teldavex.wallet.mine.activity.contact

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import repository.ChainRepository
import repository.ContactAddressRepository
import repository.ContactRepository
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmContact
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.common.utils.AnimationUtil
import com.app.common.utils.KeyboardUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityContactCreateBinding
import selector.SelectorDialog
import java.util.ArrayList
import java.util.Locale
import config.AppConfig
import cache.CacheStore
import scan.ScanHelper
import session.SessionHolder
import validator.AddressValidator
import ui.ViewUtils
import titlebar.TitleBar
import edittext.EditTextHelper
@Route(path = "/mine/ContactDetailsActivity")
class ContactDetailsActivity : BaseActivity<ActivityContactCreateBinding>() {
    /**
     * Contact id copied from the intent extra "cId" by the injector; zero or less means a new
     * contact.
     */
    @JvmField
    @Autowired
    var cId: Long = 0

    /**
     * Loaded only when cId is positive; its name fills the delete dialog text.
     */
    private var contact: RmContact? = null
    private lateinit var adapter: ListAddressItemAdapter
    private lateinit var mTitleBar: TitleBar

    /**
     * Compared with the incoming request code in onActivityResult before a returned address is
     * accepted.
     */
    private val requestCode = 101

    override fun initView() {
        // Loaded for any cId, including zero; the result becomes the adapter's starting data
        // further down.
        val list = ContactAddressRepository.getInstance().listByContactId(cId)
        binding.rvList.layoutManager = LinearLayoutManager(
            mActivity
        )
        adapter = ListAddressItemAdapter()
        binding.rvList.adapter = adapter
        mTitleBar = titleBar.setTitle(R.string.contact_new)
        // Only a positive id switches the title to edit mode, shows the delete action and fills
        // the fields, and only here is the list's visibility set from its contents.
        if (cId > 0) {
            contact = ContactRepository.getInstance().findById(cId)
            mTitleBar.setTitle(R.string.contact_edit)
            mTitleBar.setRightText(getString(R.string.delete))
            binding.etName.setText(contact?.name)
            binding.etRemark.setText(contact?.remark)
            setListHidden(list.isEmpty())
        }
        // Confirming removes the contact from the repository at once and closes the screen, so
        // entries still only in the adapter are discarded.
        mTitleBar.setOnRightClick {
            val message = getString(R.string.dialog_delete, contact?.name)
            val btnText = getString(R.string.delete)
            AlertBtmDialog.showWithConfirmText(
                mActivity,
                message,
                btnText,
                onConfirm = {
                    ContactRepository.getInstance().delete(cId)
                    finish()
                }
            )
        }
        adapter.setList(list)
        adapter.addChildClickViewIds(R.id.ivDelete)
        // The delete confirmation removes the stored row by the entry's id and the same position
        // from the list, then hides the list once it becomes empty.
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            val address = adapter.getItem(position)
            if (view1.id == R.id.ivDelete) {
                val message = getString(R.string.dialog_delete, address.address)
                val btnText = getString(R.string.delete)
                AlertBtmDialog.showWithConfirmText(
                    mActivity,
                    message,
                    btnText,
                    onConfirm = {
                        ContactAddressRepository.getInstance().delete(address.id)
                        adapter.removeAt(position)
                        setListHidden(adapter.data.isEmpty())
                    }
                )
            }
        }
        ViewUtils.onClick(binding.btnAddAddress) {
            addAddress()
        }
        ViewUtils.onClick(binding.ivScanCode) {
            // A scanned string fills the address field only if the validator accepts it and it is
            // not empty; the cursor is then moved to its end.
            ScanHelper.startScan(mActivity) { s: String ->
                val isValid = AddressValidator.isValidAddress(s)
                if (!isValid || TextUtils.isEmpty(s)) {
                    ToastUtil.showMessage(mActivity.getString(R.string.wallet_add_style_err))
                    return@startScan
                }
                binding.etAddress.setText(
                    s
                )
                binding.etAddress.setSelection(s.length)
            }
        }

        //网络选择
        val chainS: MutableList<String> = ArrayList<String>()
        // Builds the upper-case chain names offered by the selector; a chain whose lookup by id
        // returns null, or whose name is null, is left out.
        for (blockChain in ChainRepository.getInstance().getChains()) {
            val bc = ChainRepository.getInstance().getChain(blockChain.id)
            if (bc != null) {
                bc.name?.uppercase(Locale.ROOT)?.let { chainS.add(it) }
            }
        }
        // The keyboard is hidden before the selector opens, and the current text is passed as the
        // preselected choice.
        ViewUtils.onClick(binding.selectNet) {
            KeyboardUtils.hindKeyBoard(mActivity)
            SelectorDialog.showSelector(
                mActivity,
                binding.tvWalletNet.text.toString(),
                chainS
            ) { pos, name ->
                binding.tvWalletNet.text = name
                onAddressInput()
            }
        }

        //保存
        ViewUtils.onClick(binding.btnSave) {
            val name = EditTextHelper.getText(binding.etName)
            val remark = EditTextHelper.getText(binding.etRemark)
            // A name is required; an empty one animates the field, shows a message and stops the
            // save.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showMessage(getString(R.string.input_name))
                AnimationUtil.get().animTran(binding.etName)
                return@onClick
            }
            // Text still in the address field is added as an entry first; if it fails validation,
            // the whole save stops and nothing is written.
            if (!TextUtils.isEmpty(EditTextHelper.getText(binding.etAddress))) {
                if (!addAddress()) {
                    return@onClick
                }
            }

            val addresses: MutableList<RmContactAddress> = adapter.data
            var id = cId
            // A new contact gets its id here: cId 0 takes AppConfig.newId(), while cId 7 keeps 7.
            if (id <= 0) {
                id = AppConfig.newId()
            }

            val contact = RmContact()
            contact.id = id
            contact.name = name
            contact.remark = remark
            ContactRepository.getInstance().save(contact)

            // Entries added while cId was zero carry that zero from addAddress, so each is
            // restamped with the final id before saving.
            for (rmAddress in addresses) {
                rmAddress.cId = id

                ContactAddressRepository.getInstance().save(rmAddress)
            }
            finish()
        }

        EditTextHelper.onTextChanged(binding.etAddress) { onAddressInput() }
    }

    /**
     * Appends a new unsaved entry built from the address field and returns true; on empty or
     * invalid text it animates the field, shows a message and returns false without changing the
     * list.
     */
    private fun addAddress(): Boolean {
        val addr = EditTextHelper.getText(binding.etAddress)
        if (TextUtils.isEmpty(addr)) {
            AnimationUtil.get().animTran(binding.etAddress)
            ToastUtil.showMessage(getString(R.string.wallet_not_null))
            return false
        }
        if (!AddressValidator.isValidAddress(addr)) {
            AnimationUtil.get().animTran(binding.etAddress)
            ToastUtil.showMessage(getString(R.string.wallet_add_style_err))
            return false
        }
        KeyboardUtils.hindKeyBoard(mActivity)

        // With no network chosen, the chain falls back to the current wallet's chain in upper
        // case; with no current wallet it stays empty.
        var chain = binding.tvWalletNet.text.toString()
        if (TextUtils.isEmpty(chain)) {
            val wallet = SessionHolder.get().currentWallet
            if (wallet != null) {
                chain = wallet.chain.uppercase(Locale.ROOT)
            }
        }

        val contactAddress = RmContactAddress()
        contactAddress.id = AppConfig.newId()
        contactAddress.bcId = 0L
        contactAddress.cId = cId
        contactAddress.chain = chain
        contactAddress.address = addr
        // The entry takes the contact's remark field as its own remark.
        contactAddress.remark = EditTextHelper.getText(binding.etRemark)
        contactAddress.addRemark = false

        adapter.addData(contactAddress)
        setListHidden(false)

        // Both fields are cleared so the next address starts fresh.
        binding.tvWalletNet.text = ""
        binding.etAddress.setText("")
        return true
    }

    private fun onAddressInput() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned address is read from CacheStore under "intent_contact_address". An entry
        // with the same id is replaced in place; otherwise the address is appended and the list is
        // shown. The key is removed afterwards so a later result does not pick it up again.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val rmAddress = CacheStore.get("intent_contact_address") as RmContactAddress
            var target = false

            val addresses: MutableList<RmContactAddress> = adapter.data
            for (address in addresses) {
                if (address.id == rmAddress.id) {
                    target = true
                    adapter.setData(addresses.indexOf(address), rmAddress)
                }
            }
            if (!target) {
                adapter.addData(rmAddress)
                setListHidden(false)
            }

            CacheStore.remove("intent_contact_address")
        }
    }

    private fun setListHidden(hide: Boolean) {
        if (hide) {
            // GONE takes the list out of the layout rather than leaving an empty area.
            binding.rvList.visibility = View.GONE
        } else {
            binding.rvList.visibility = View.VISIBLE
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityContactCreateBinding {
        return ActivityContactCreateBinding.inflate(inflater)
    }

    private inner class ListAddressItemAdapter : BaseQuickAdapter<RmContactAddress, BaseViewHolder>(
        R.layout.item_address_list, null
    ) {
        override fun convert(holder: BaseViewHolder, item: RmContactAddress) {
            // Only the first row hides its divider; every row shows the delete icon and hides the
            // logo.
            holder.setGone(R.id.line, holder.layoutPosition == 0)
            holder.setGone(R.id.ivDelete, false)
            holder.setGone(R.id.rivLogo, true)
            holder.setText(R.id.tvName, item.chain)
            holder.setText(R.id.tvAddress, item.address)
        }
    }
}
