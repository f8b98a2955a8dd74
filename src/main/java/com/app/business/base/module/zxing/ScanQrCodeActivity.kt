/*
 * Runs a QR scan screen that reads a code from the live camera or from a gallery image, passes the
 * first non-empty text to ScanHelper.callback and then closes. Camera events arrive through the
 * QRCodeView.Delegate methods, while gallery images come back through onActivityResult and are
 * decoded on a BackgroundTask. The camera runs only between onStart and onStop, and the view is
 * released in onDestroy.
 */
package com.app.business.base.module.zxing

import android.content.Intent
import android.graphics.Bitmap
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.app.base.business.base.BaseActivity
import com.app.business.base.module.R
import com.app.business.base.module.databinding.ActivityScanQrcodeBinding
import com.app.common.utils.ToastUtil
import qrcode.QrCodeUtils
import ui.ViewUtils
import scan.ScanHelper
import task.BackgroundTask

class ScanQrCodeActivity : BaseActivity<ActivityScanQrcodeBinding>(),
    QRCodeView.Delegate {

    /**
     * Mirrors the torch state; starts false and flips on each flash tap, which picks the next call
     * and icon.
     */
    private var flashOn = false
    // 相册选图的请求码
    private val pickImageRequestCode = 2


    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, ScanQrCodeActivity::class.java))
        }
    }


    /**
     * Adds the flash hint on its own line when light is low and strips it when light recovers; the
     * contains checks stop repeated callbacks from adding it twice. Example: tip "Scan" becomes
     * "Scan" plus a newline and the hint, and cutting at the hint's index gives "Scan" back.
     */
    override fun onCameraAmbientBrightnessChanged(display: Boolean) {
        val tipText: String = binding.zxingView.scanBoxView.tipText
        val ambientBrightnessTip = "\n" + getString(R.string.qr_flash_tip)
        if (display) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingView.scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                val tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                binding.zxingView.scanBoxView.setTipText(tip)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.showMessage(getString(R.string.camera_open_fail))
    }

    /**
     * A null or empty result only shows a toast and keeps scanning; otherwise the phone vibrates
     * for 200 ms, the text goes to ScanHelper.callback and the screen closes.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showMessage(getString(R.string.qr_code_fail))
            return
        }
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
        ScanHelper.callback(result!!)
        finish()
    }

    override fun initView() {

        titleBar.setTitle(R.string.scan_str)
            .setRightText(getString(R.string.album)).setOnRightClick {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                // The chosen image comes back in onActivityResult.
                startActivityForResult(intent, pickImageRequestCode)
            }

        // Sends camera, brightness and result events to this activity's delegate methods.
        binding.zxingView.setDelegate(this)

        ViewUtils.onClick(binding.ivFlash) {
            if (flashOn) {
                binding.zxingView.closeFlashlight()
                binding.ivFlash.setImageResource(com.app.business.base.module.R.mipmap.icon_flash_open)
            } else {
                binding.zxingView.openFlashlight()
                binding.ivFlash.setImageResource(com.app.business.base.module.R.mipmap.icon_flash_close)
            }
            flashOn = !flashOn
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            if (resultCode == RESULT_OK) {
                val uri = data.data
                // The bitmap is loaded from its content URI on the calling thread; only the decode
                // below runs on the background task.
                val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    uri
                )
                if (bitmap == null) {
                    ToastUtil.showMessage(getString(R.string.qr_code_fail))
                    return
                }
                BackgroundTask<String>().execute({
                    QrCodeUtils.decode(bitmap)
                }, {
                    if (TextUtils.isEmpty(it)) {
                        ToastUtil.showMessage(getString(R.string.qr_code_fail))
                        return@execute
                    }
                    ScanHelper.callback(it!!)
                    finish()
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.zxingView.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.zxingView.startCamera()
        binding.zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        super.onStop()
        binding.zxingView.stopCamera()
    }

    override fun getViewBind(inflater: LayoutInflater) = ActivityScanQrcodeBinding.inflate(inflater)
}
