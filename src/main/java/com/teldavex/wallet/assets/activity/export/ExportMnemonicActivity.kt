/*
 * Displays a wallet's mnemonic as a grid of words, as plain text and as a QR code, with
 * copy-to-clipboard actions. wId and bcId are filled from the launching intent by the generated
 * injector. initView finds the wallet, decrypts the stored mnemonic with bcId, splits it into
 * words for the four-column list and renders the QR bitmap in a background task. The QR image
 * starts hidden behind showLayout, and toggleQrCode swaps the two. Both copy actions use the same
 * decrypted string.
 */
package com.teldavex.wallet.assets.activity.export

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import manager.WalletManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.widget.decoration.GridSpacingItemDecoration
import com.app.common.utils.DisplayUtils
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityExportMnemonicBinding

import task.BackgroundTask

import clipboard.ClipboardHelper


import extension.onClick

import qrcode.QrCodeUtils

import kotlin.jvm.JvmField
import crypto.UserEncryptSystem

@Route(path = "/wallet/ExportMnemonicActivity")
class ExportMnemonicActivity : BaseActivity<ActivityExportMnemonicBinding>() {

    /**
     * Wallet id, filled from the "wId" intent extra by the generated injector; it stays 0 when the
     * extra is absent.
     */
    @Autowired
    @JvmField
    var wId: Long = 0

    @Autowired
    @JvmField
    var bcId: Long = 0

    /**
     * Binds each word to the tvContent text of one item_mnemonic_backup cell.
     */
    class  ListItemAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mnemonic_backup) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvContent, item)
        }
    }

    /**
     * Unlike the keystore fragment, this toggle changes only visibility and sets no hint text.
     */
    private fun toggleQrCode() {
        if (binding.rivQrMnemonic.visibility == View.VISIBLE) {
            binding.rivQrMnemonic.visibility = View.GONE
            binding.showLayout.visibility = View.VISIBLE
        } else {
            binding.rivQrMnemonic.visibility = View.VISIBLE
            binding.showLayout.visibility = View.GONE
        }
    }

    override fun initView() {
        titleBar.setTitle(this.getString(R.string.wallet_export_mne))
        val wallet = WalletManager.getInstance().getWallet(wId)
        // Mnemonic words are separated by single spaces
        val list = wallet?.mnemonic
            ?.let { UserEncryptSystem.decrypt(bcId, it).split(" ") }
        // Four columns, so a 12-word mnemonic fills three rows; the decoration adds 10 dp of
        // spacing converted to pixels.
        binding.rvList.layoutManager = GridLayoutManager(mActivity, 4)
        binding.rvList.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DisplayUtils.dp2px(mActivity, 10f),
                true
            )
        )
        val adapter = ListItemAdapter()
        binding.rvList.adapter = adapter
        // list is null when the wallet or its stored mnemonic is null; split keeps empty pieces,
        // so a double space as in "a  b" yields three cells with a blank middle one.
        adapter.setList(list)
        // Decrypted again as a whole string, without the null check used for the list, and shared
        // by the QR task and both copy handlers.
        val mnemonic = UserEncryptSystem.decrypt(bcId, wallet?.mnemonic)
        // Encode the mnemonic as a QR code with the app logo and show it once it is ready
        BackgroundTask<Bitmap?>().execute(
            {
                BitmapFactory.decodeResource(
                    mActivity.resources,
                    R.mipmap.logo_code
                ).run {
                    QrCodeUtils.syncEncodeQRCode(
                        mnemonic,
                        DisplayUtils.dp2px(mActivity, 190f),
                        Color.parseColor("#000000"),
                        this
                    )
                }
            },
            { bitmap ->
                binding.rivQrMnemonic.setImageBitmap(bitmap)
            })

        // Starts with the QR image hidden behind showLayout.
        binding.rivQrMnemonic.visibility = View.GONE
        binding.showLayout.visibility = View.VISIBLE
        binding.rivQrMnemonic.onClick {
            toggleQrCode()
        }
        binding.showLayout.onClick {
            toggleQrCode()
        }
        // A third decryption fills the text view; the text is null when the wallet or its mnemonic
        // is null.
        binding.tvMnemonic.text = wallet?.mnemonic?.let { UserEncryptSystem.decrypt(bcId, it) }
        binding.tvMnemonic.onClick {
            ClipboardHelper.copy("mnemonic", mnemonic)
            ToastUtil.showMessage(this@ExportMnemonicActivity.getString(R.string.copy_success))
        }
        // Same action as tapping the text: copies the decrypted mnemonic under the label
        // "mnemonic" and confirms with a toast.
        binding.btnCopy.onClick {
            ClipboardHelper.copy("mnemonic", mnemonic)
            ToastUtil.showMessage(this@ExportMnemonicActivity.getString(R.string.copy_success))
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityExportMnemonicBinding {
        return ActivityExportMnemonicBinding.inflate(inflater)
    }
}
