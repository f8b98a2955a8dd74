/*
 * Shows one wallet's private key for export, both as copyable text and as a QR code. It takes
 * walletId and blockChainId from the route, looks up the wallet, and decrypts its key under
 * blockChainId. One plain-text key then feeds the label, the clipboard and the QR encoder. The QR
 * bitmap is built on a background task and set on the image view when it finishes. The screen
 * opens with the text layout shown and the QR hidden, and tapping either view swaps them through
 * switchQrCode.
 */
package com.teldavex.wallet.assets.activity.export

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityExportPrivateBinding
import manager.WalletManager
import com.app.common.utils.DisplayUtils
import qrcode.QrCodeUtils
import task.BackgroundTask
import clipboard.ClipboardHelper
import extension.onClick
import crypto.UserEncryptSystem

@Route(path = "/wallet/ExportPrivateKeyActivity")
class ExportPrivateKeyActivity : BaseActivity<ActivityExportPrivateBinding>() {
    /**
     * Filled from the "wId" intent extra by the injector; stays 0 when that extra is missing.
     */
    @JvmField
    @Autowired
    var walletId: Long = 0

    /**
     * Filled from the "bcId" extra; it is the key id passed to UserEncryptSystem.decrypt, not the
     * wallet's own chain id.
     */
    @JvmField
    @Autowired
    var blockChainId: Long = 0
    override fun getViewBind(inflater: LayoutInflater): ActivityExportPrivateBinding {
        return ActivityExportPrivateBinding.inflate(inflater)
    }

    override fun initView() {
        titleBar.setTitle(getString(R.string.wallet_export_private))
        val wallet = WalletManager.getInstance().getWallet(walletId)
        // Decrypted once here; the label, both copy handlers and the QR task all capture this same
        // value.
        val privateKey = UserEncryptSystem.decrypt(blockChainId, wallet?.privateKey)
        // Encoding runs off the main thread; the second lambda receives its result and sets it on
        // the image view. The size is 190dp converted to pixels for this screen's density, the
        // color is black, and the logo bitmap is passed to the encoder.
        BackgroundTask<Bitmap?>().execute({
            val bitmap = BitmapFactory.decodeResource(mActivity.resources, R.mipmap.logo_code)
            QrCodeUtils.syncEncodeQRCode(privateKey, DisplayUtils.dp2px(mActivity, 190f), Color.parseColor("#000000"), bitmap)
        }) { bitmap -> binding.rivQrPrivateKey.setImageBitmap(bitmap) }
        // The QR view starts hidden, so the bitmap arrives on a view the user sees only after the
        // first toggle.
        binding.rivQrPrivateKey.visibility = View.GONE
        binding.showLayout.visibility = View.VISIBLE
        binding.rivQrPrivateKey.onClick { switchQrCode() }
        binding.showLayout.onClick { switchQrCode() }
        binding.tvPrivateKey.text = privateKey
        // Tapping the key text copies it just as the copy button below does.
        binding.tvPrivateKey.onClick { ClipboardHelper.copy("privateKey", privateKey); ToastUtil.showMessage(getString(R.string.copy_success)) }
        binding.btnCopy.onClick {
            ClipboardHelper.copy("privateKey", privateKey)
            ToastUtil.showMessage(
                    getString(R.string.copy_success)
            )
        }
    }

    //切换二维码与私钥文本的显示
    private fun switchQrCode() {
        // Exactly one of the two views is visible at a time; any state other than VISIBLE,
        // including INVISIBLE, is treated as hidden and switches to the QR.
        if (binding.rivQrPrivateKey.visibility == View.VISIBLE) {
            binding.rivQrPrivateKey.visibility = View.GONE
            binding.showLayout.visibility = View.VISIBLE
        } else {
            binding.rivQrPrivateKey.visibility = View.VISIBLE
            binding.showLayout.visibility = View.GONE
        }
    }
}
