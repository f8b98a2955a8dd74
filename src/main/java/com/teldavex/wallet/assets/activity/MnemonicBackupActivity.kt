/*
 * Shows a wallet's mnemonic phrase as a four-column grid of words, lets the user copy the whole
 * phrase, and forwards the same wallet to the validation screen. The wallet arrives through the
 * router-injected field. If that field is null, initView shows a failure toast and closes the
 * activity before any view is set up.
 */
package com.teldavex.wallet.assets.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import clipboard.ClipboardHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityMnemonicBackUpBinding
import entity.WalletEntity
import extension.onClick
import kotlin.jvm.JvmField
import navigation.ImportNavigator

@Route(path = "/wallet/MnemonicBackupActivity")
class MnemonicBackupActivity : BaseActivity<ActivityMnemonicBackUpBinding>() {

    @JvmField
    @Autowired
    var wallet: WalletEntity? = null

    override fun initView() {
        if (wallet == null) {
            ToastUtil.showMessage(mActivity.getString(R.string.create_wallet_fails))
            finish()
            return
        }
        titleBar.setTitle(R.string.backup_mnemonic)
        setBackgroundColor(R.color.white_tip)
        // Splitting on single spaces gives one cell per word, so a 12-word phrase fills three rows
        // of the four-column grid, while two spaces in a row would produce an empty cell.
        val list = wallet!!.mnemonic.split(" ")
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
        binding.rvList.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(mActivity, 12f), true))
        val listAdapter = ListItemAdapter()
        binding.rvList.adapter = listAdapter
        listAdapter.setList(list)
        binding.tvCopy.onClick {
            // The unsplit phrase string is copied, so the clipboard holds the words exactly as
            // stored, space-separated.
            ClipboardHelper.copy("mnemonic", wallet!!.mnemonic)
            ToastUtil.showMessage(getString(R.string.copy_success))
        }
        binding.btnValid.onClick {
            // The same wallet object is passed on, and the validation screen splits its mnemonic
            // again to check the order the user taps.
            ImportNavigator.toMnemonicValid(wallet)
        }
    }

    override fun getViewBind(inflater: LayoutInflater) = ActivityMnemonicBackUpBinding.inflate(inflater)

    class ListItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mnemonic_backup) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvContent, item)
        }
    }
}
