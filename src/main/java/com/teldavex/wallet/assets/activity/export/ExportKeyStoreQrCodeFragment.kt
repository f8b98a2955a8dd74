/*
 * Shows a wallet's keystore as a QR code that the user reveals and hides by tapping. The two ids
 * come from the fragment arguments that newInstance writes. lazyInit looks up the wallet, decrypts
 * its keystore with bcId, and renders the QR bitmap in a background task. It starts with the code
 * hidden behind showLayout, and toggleQrCode switches the image and the cover between visible and
 * gone while swapping the hint text to match.
 */
package com.teldavex.wallet.assets.activity.export

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import manager.WalletManager

import com.app.base.business.base.BaseFragment
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.FragmentExportKeystoreQrcodeBinding

import task.BackgroundTask


import extension.onClick
import com.app.common.utils.DisplayUtils

import qrcode.QrCodeUtils
import crypto.UserEncryptSystem

class ExportKeyStoreQrCodeFragment : BaseFragment<FragmentExportKeystoreQrcodeBinding>() {

    /**
     * Set only through newInstance's arguments; it is passed as the first argument to decrypt,
     * next to the stored keystore.
     */
    private val bcId: Long get() = arguments?.getLong("bcId") ?: 0

    /**
     * Reads the "wId" argument; null arguments or a missing key both yield 0.
     */
    private val walletId: Long get() = arguments?.getLong("wId") ?: 0

    override fun lazyInit() {
        val wallet = WalletManager.getInstance().getWallet(walletId)
        // Decryption runs on the calling thread before the task starts, so only the QR encoding
        // moves off it.
        val keystore = UserEncryptSystem.decrypt(bcId, wallet?.keyStore)
        // Encode the keystore as a QR code with the app logo and show it once it is ready
        BackgroundTask<Bitmap?>().execute(
            {
                // The decoded logo bitmap goes to the encoder together with a 190 dp size
                // converted through dp2px and black as the code colour.
                BitmapFactory.decodeResource(
                    mActivity.resources,
                    R.mipmap.logo_code
                ).run {
                    QrCodeUtils.syncEncodeQRCode(
                        keystore,
                        DisplayUtils.dp2px(mActivity, 190f),
                        Color.parseColor("#000000"),
                        this
                    )
                }
            },
            { bitmap ->
                binding.rivQrKeystore.setImageBitmap(bitmap)
            })
        // The view starts hidden: the image is gone, the cover is shown and the hint reads the
        // show text, the same state the first branch of toggleQrCode sets.
        binding.rivQrKeystore.visibility = View.GONE
        binding.showLayout.visibility = View.VISIBLE
        binding.tvQrcodeShow.text = this@ExportKeyStoreQrCodeFragment.getString(
            R.string.export_keystore_qrcode_show
        )

        // All three views share one handler, so tapping any of them flips the state.
        binding.rivQrKeystore.onClick {
            toggleQrCode()
        }

        binding.showLayout.onClick {
            toggleQrCode()
        }

        binding.tvQrcodeShow.onClick {
            toggleQrCode()
        }
    }

    private fun toggleQrCode() {
        // Only the image's visibility decides the branch; showLayout and the hint text are always
        // set to the opposite state.
        if (binding.rivQrKeystore.visibility == View.VISIBLE) {
            binding.rivQrKeystore.visibility = View.GONE
            binding.showLayout.visibility = View.VISIBLE
            binding.tvQrcodeShow.text = this@ExportKeyStoreQrCodeFragment.getString(
                R.string.export_keystore_qrcode_show
            )
        } else {
            binding.rivQrKeystore.visibility = View.VISIBLE
            binding.showLayout.visibility = View.GONE
            binding.tvQrcodeShow.text = this@ExportKeyStoreQrCodeFragment.getString(
                R.string.export_keystore_qrcode_hide
            )
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentExportKeystoreQrcodeBinding.inflate(inflater, container, false)

    /**
     * Values are written into the arguments, so a fragment recreated by the system keeps both ids.
     */
    companion object Factory {
        fun newInstance(bcId: Long, wId: Long): Fragment {
            return ExportKeyStoreQrCodeFragment().apply {
                arguments = Bundle().apply { putLong("wId", wId); putLong("bcId", bcId) }
            }
        }
    }
}
