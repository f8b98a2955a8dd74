/*
 * Lists every stored contact with its addresses and rebuilds the list on each resume. Tapping a
 * contact opens the editor, and long-pressing it asks before deleting. With a nonzero type,
 * tapping an address stores it in CacheStore under "intent_contact_address" and closes with
 * RESULT_OK, so the caller reads the pick from the cache. initView clears that key first so an
 * earlier pick is never handed back.
 */
package com.teldavex.wallet.mine.activity.contact

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import repository.ContactAddressRepository
import repository.ContactRepository

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.realm.table.RmContactAddress
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.mine.R
import com.teldavex.wallet.mine.databinding.ActivityAddressBookBinding

import entity.ContactWithAddresses

import cache.CacheStore
import clipboard.ClipboardHelper

import kotlin.jvm.JvmField

import navigation.ImportNavigator
import extension.onClick
@Route(path = "/mine/AddressBookActivity")
class AddressBookActivity : BaseActivity<ActivityAddressBookBinding>() {

    /**
     * The router's injector fills this from the "type" extra: 0 lets addresses only be viewed and
     * copied, and any other value turns a tap on an address into picking it.
     */
    @JvmField
    @Autowired
    var type: Int = 0

    override fun getViewBind(inflater: LayoutInflater): ActivityAddressBookBinding {
        return ActivityAddressBookBinding.inflate(inflater)
    }

    override fun initView() {
        // drop any address picked earlier
        CacheStore.remove("intent_contact_address")

        titleBar.setTitle(R.string.address_book).setRightIcon(R.mipmap.icon_add).setOnRightClick {
            // All three add actions open the editor with id 0, while a tapped contact row passes
            // that contact's real id.
            ImportNavigator.openContactEditor(0L)
        }
        binding.btnAddContact.onClick {
            ImportNavigator.openContactEditor(0L)
        }
        binding.btnAddContactList.onClick {
            ImportNavigator.openContactEditor(0L)
        }
    }

    /**
     * Each contact is paired with its addresses by a separate lookup per contact; with no contacts
     * the empty layout is shown and the list's adapter is left untouched.
     */
    fun initData() {
        val list = arrayListOf<ContactWithAddresses>()
        val contacts = ContactRepository.getInstance().getContacts()
        contacts.forEach {
            list.add(ContactWithAddresses(it, addresses = ContactAddressRepository.getInstance().listByContactId(it.id)))
        }
        if (list.isEmpty()) {
            binding.notDataLayout.visibility = View.VISIBLE
            binding.dataLayout.visibility = View.GONE
        } else {
            binding.notDataLayout.visibility = View.GONE
            binding.dataLayout.visibility = View.VISIBLE
            // A fresh layout manager and adapter are attached on every call, since this runs on
            // each onResume.
            binding.rvList.layoutManager = LinearLayoutManager(mActivity)
            val adapter = ListItemAdapter()
            binding.rvList.adapter = adapter
            adapter.setList(list)
            adapter.setOnItemClickListener { _, _, position ->
                ImportNavigator.openContactEditor(adapter.getItem(position).contact().id)
            }
            adapter.setOnItemLongClickListener { _, _, position ->
                AlertBtmDialog.showWithConfirmText(
                    mActivity,
                    getString(R.string.dialog_delete, adapter.getItem(position).contact().name),
                    getString(R.string.delete),
                    onConfirm = {
                        ContactRepository.getInstance().delete(adapter.getItem(position).contact().id)
                        adapter.removeAt(position)
                    }
                )
                // Returning true marks the long press as consumed, so no tap fires along with it.
                true
            }
        }

    }

    /**
     * Reloading here rather than in initView picks up contacts added, edited or deleted while
     * another screen was on top.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    inner class ListItemAdapter :
        BaseQuickAdapter<ContactWithAddresses, BaseViewHolder>(R.layout.item_address_book) {
        override fun convert(holder: BaseViewHolder, item: ContactWithAddresses) {
            holder.setText(R.id.tvNickName, item.contact().name)
            holder.setText(R.id.tvRemark, item.contact().remark)
            // Each contact row holds its own nested address list, so a new adapter is created and
            // bound every time the row is converted.
            val rvList = holder.getView<RecyclerView>(R.id.rvList)
            rvList.layoutManager = LinearLayoutManager(mActivity)
            val adapter = ListAddressItemAdapter()
            rvList.adapter = adapter
            adapter.setList(item.addresses())
            adapter.setOnItemClickListener { _, _, position ->
                // an address is only handed back when the page was opened for picking one
                if (type == 0) {
                    return@setOnItemClickListener
                }
                CacheStore.put("intent_contact_address", adapter.getItem(position))
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            adapter.setOnItemLongClickListener { _, _, position ->
                ClipboardHelper.copy("address", adapter.getItem(position).address)
                ToastUtil.showMessage(getString(R.string.copy_success))
                true
            }
        }
    }

    inner class ListAddressItemAdapter :
        BaseQuickAdapter<RmContactAddress, BaseViewHolder>(R.layout.item_address_list) {
        override fun convert(holder: BaseViewHolder, item: RmContactAddress) {
            holder.setText(R.id.tvName, item.chain)
            holder.setText(R.id.tvAddress, item.address)
        }
    }
}
