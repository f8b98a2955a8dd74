/*
 * Shows a fixed list of three ways to import a wallet into the chain given by bcId: private key,
 * mnemonic and keystore. Tapping one opens the matching import screen. The class fills
 * BaseListNotPullActivity's hooks: initData builds the rows locally, bindItemLayout fills each
 * row, and onAdapterItemClick routes by the item's PwdKeyType.
 */
package com.teldavex.wallet.assets.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.pull.BaseListNotPullActivity
import com.app.business.base.module.enums.PwdKeyType
import com.app.business.base.module.ov.ChainImportType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R

import navigation.ImportNavigator

import kotlin.jvm.JvmField

@Route(path = "/wallet/WalletImportTypeActivity")
class WalletImportTypeActivity : BaseListNotPullActivity<ChainImportType>() {
    /**
     * Filled from the intent extra "bcId" and passed unchanged to whichever import screen is
     * chosen.
     */
    @Autowired
    @JvmField
    var bcId: Long = 0
    override fun initView() {
        super.initView()
        setBackgroundColor(R.color.white_tip)
    }

    override fun getTitleLabel(): String {
        return getString(R.string.import_wallet_guide)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_chain_import_type
    }

    /**
     * No request is made; the three options are built here in a fixed order and handed to
     * onHttpSuccess.
     */
    override fun initData() {
        val list = ArrayList<ChainImportType>()
        //通过私钥导入
        list.add(
            ChainImportType(
                PwdKeyType.PRIVATE,
                R.mipmap.icon_import_private_key, getString(R.string.import_private_key),
                getString(R.string.import_private_key_content)
            )
        )
        //通过助记词导入
        list.add(
            ChainImportType(
                PwdKeyType.MNEMONIC,
                R.mipmap.icon_import_mnemonic,
                getString(R.string.import_mnemonic), getString(R.string.import_mnemonic_content)
            )
        )
        //通过keystore
        list.add(
            ChainImportType(
                PwdKeyType.KEYSTORE,
                R.mipmap.icon_import_keystore,
                "Keystore", getString(R.string.import_keystore_content)
            )
        )
        onHttpSuccess(list, false)
    }

    /**
     * Copies the item's icon, title and description into the row's views.
     */
    override fun bindItemLayout(holder: BaseViewHolder, i: Int, item: ChainImportType) {
        holder.setImageResource(R.id.ivIcon, item.icon)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
    }

    override fun onAdapterItemClick(i: Int, item: ChainImportType) {
        super.onAdapterItemClick(i, item)
        // Each PwdKeyType opens its own import route with the same bcId; any other type does
        // nothing.
        when (item.type) {
            PwdKeyType.PRIVATE -> {
                ImportNavigator.toImportPrivateKey(bcId)
            }
            PwdKeyType.MNEMONIC -> {
                ImportNavigator.toImportMnemonic(bcId)
            }
            PwdKeyType.KEYSTORE -> {
                ImportNavigator.toImportKeystore(bcId)
            }
            else -> {}
        }
    }
}
