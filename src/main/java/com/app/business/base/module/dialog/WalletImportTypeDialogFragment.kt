/*
 * Shows a bottom sheet offering three ways to import a wallet for one chain id: private key,
 * mnemonic and keystore. The companion show stores the id in the arguments under "bcId". initView
 * reads the id back and fills a list adapter with one ChainImportType per method. A tap hands the
 * id to the matching ImportNavigator route and closes the sheet, so the id must be read before any
 * row can be tapped.
 */
package com.app.business.base.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.business.base.module.R
import com.app.business.base.module.databinding.DialogFragmentWalletImportTypeBinding
import com.app.business.base.module.enums.PwdKeyType
import com.app.business.base.module.ov.ChainImportType
import com.app.common.bt.dialog.BaseBottomDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import navigation.ImportNavigator
import extension.onClick
class WalletImportTypeDialogFragment :
    BaseBottomDialogFragment<DialogFragmentWalletImportTypeBinding>() {
    /**
     * Chain id passed on to each import route; it stays 0 until initView reads it from the
     * arguments.
     */
    var bcId: Long = 0
    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogFragmentWalletImportTypeBinding {
        return DialogFragmentWalletImportTypeBinding.inflate(inflater, container, false)
    }


    companion object {
        /**
         * Arguments are the only way bcId reaches the dialog, so it should be opened through this
         * method rather than built directly.
         */
        fun show(activity: FragmentActivity, bcId: Long) {
            val bundle = Bundle()
            bundle.putLong("bcId", bcId)
            showDialog(activity, WalletImportTypeDialogFragment::class.java, bundle)
        }
    }

    override fun initView() {
        binding.ivClose.onClick {
            dismiss()
        }

        // The !! throws if the fragment has no arguments bundle at all; a bundle without the key
        // gives 0, because Bundle.getLong defaults to 0.
        bcId = arguments?.getLong("bcId")!!
        binding.listRv.layoutManager = LinearLayoutManager(mActivity)
        val adapter = ListItemAdapter()
        binding.listRv.adapter = adapter
        // The order of the adds is the on-screen order: private key, mnemonic, keystore. The
        // keystore title is a fixed string, not a string resource.
        val list = ArrayList<ChainImportType>()
        list.add(
            ChainImportType(
                PwdKeyType.PRIVATE,
                R.mipmap.icon_import_private_key,
                "${getString(R.string.import_private_key)}",
                getString(R.string.import_private_key_content)
            )
        )
        list.add(
            ChainImportType(
                PwdKeyType.MNEMONIC,
                R.mipmap.icon_import_mnemonic,
                "${getString(R.string.import_mnemonic)}",
                getString(R.string.import_mnemonic_content)
            )
        )
        list.add(
            ChainImportType(
                PwdKeyType.KEYSTORE,
                R.mipmap.icon_import_keystore,
                "Keystore",
                getString(R.string.import_keystore_content)
            )
        )
        adapter.setList(list)
        // Routes by the item's type rather than its position, so reordering the list above still
        // sends each tap to the right screen. Each branch navigates first and then closes the
        // sheet.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position).type) {
                PwdKeyType.PRIVATE -> {
                    ImportNavigator.toImportPrivateKey(bcId)
                    dismiss()
                }
                PwdKeyType.MNEMONIC -> {
                    ImportNavigator.toImportMnemonic(bcId)
                    dismiss()
                }
                PwdKeyType.KEYSTORE -> {
                    ImportNavigator.toImportKeystore(bcId)
                    dismiss()
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }


    inner class ListItemAdapter :
        BaseQuickAdapter<ChainImportType, BaseViewHolder>(R.layout.item_chain_import_type) {
        /**
         * Binds one row of item_chain_import_type from its ChainImportType: icon resource, title
         * and description.
         */
        override fun convert(holder: BaseViewHolder, item: ChainImportType) {
            holder.setImageResource(R.id.ivIcon, item.icon)
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.content)
        }
    }

}
