/*
 * Builds a receive screen for one asset from the id passed in the route. The asset is looked up
 * first, then its wallet, and that wallet's chain id and address drive everything else. The code
 * sets a token-standard label, draws the checksummed address as a QR code off the main thread, and
 * shows the same address as text. It also wires the share and copy buttons.
 */
package com.teldavex.wallet.assets.activity.token

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityReceiveBinding
import repository.AssetRepository
import manager.WalletManager
import permission.PermissionHelper
import task.BackgroundTask
import share.ShareHelper
import clipboard.ClipboardHelper
import utils.ViewCapture
import org.web3j.crypto.Keys
import extension.onClick
import kotlin.jvm.JvmField

/**
 * 收币页面
 *
 */
@Route(path = "/wallet/ReceiveActivity")
class TokenReceiveActivity : BaseActivity<ActivityReceiveBinding>() {

    /**
     * ARouter injects this from the "aId" extra; it stays 0L if the extra is absent.
     */
    @Autowired(name = "aId")
    @JvmField
    var assetId = 0L

    override fun initView() {
        setFitsImmersionBar(true)
        binding.leftLayouts.onClick {
            finish()
        }
        // The `!!` on the next line throws if no asset matches the id. A missing wallet instead
        // returns early, so the share and copy buttons are never wired.
        val asset = AssetRepository.getInstance().getAsset(assetId)
        val wallet = WalletManager.getInstance().getWallet(asset!!.walletId) ?: return
        // token standard label chosen by the wallet's chain id
        when (wallet.bcId) {
            1L -> {
                binding.tvTipLabel.text = getString(
                    R.string.receive_tip_label, "${wallet.symbol.uppercase()}/ERC20"
                )
            }
            56L -> {
                binding.tvTipLabel.text = getString(
                    R.string.receive_tip_label, "${wallet.symbol.uppercase()}/BEP20"
                )
            }
        }
        // The first lambda produces the bitmap (a 170dp QR code with the logo overlaid) and the
        // second receives it for display.
        BackgroundTask<Bitmap>().execute({
            val logo = BitmapFactory.decodeResource(mActivity.resources, R.mipmap.logo_code)
            QRCodeEncoder.syncEncodeQRCode(
                Keys.toChecksumAddress(wallet.address),
                BGAQRCodeUtil.dp2px(mActivity, 170f),
                ContextCompat.getColor(mActivity, R.color.color_000000),
                logo
            )
        }, {
            binding.rivQrAddress.setImageBitmap(it)
        })
        // The displayed, encoded and copied text all use the same EIP-55 mixed-case form of the
        // address.
        binding.tvAddress.text = Keys.toChecksumAddress(wallet.address)
        binding.shareLayout.onClick {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            // The share action runs only once the storage permissions are granted.
            PermissionHelper.request(
                mActivity,
                permissions,
                getString(R.string.share),
                {
                    // Renders the QR container, not the whole screen, into the bitmap that is
                    // shared.
                    ViewCapture.captureView(binding.qrCodeLayout, onStart = {

                    }, onEnd = {
                        ShareHelper.shareBitmap(mActivity, it, getString(R.string.share))
                    })
                }
            )
        }
        binding.copyLayout.onClick {
            // The clip is labelled "address".
            ClipboardHelper.copy("address", Keys.toChecksumAddress(wallet.address))
            ToastUtil.showMessage(getString(R.string.copy_success))
        }
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityReceiveBinding =
        ActivityReceiveBinding.inflate(inflater)
}
