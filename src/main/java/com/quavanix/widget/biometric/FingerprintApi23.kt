/*
 * Runs fingerprint authentication through FingerprintManagerCompat while the config's own dialog
 * shows progress, and reports outcomes to an AuthCallback. authenticate stores the context, config
 * and callback, starts the scan with the shared crypto object and a fresh CancellationSignal, then
 * shows the dialog. The dialog and the signal are tied both ways: dismissing the dialog cancels
 * the signal, and cancelling the signal dismisses the dialog if it is still showing. The scan
 * callbacks update the dialog's message and subtitle, and close the dialog after a success or,
 * with a delay, after an error.
 */
package com.quavanix.widget.biometric

import android.content.Context
import android.content.DialogInterface
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import biometric.AuthCallback
import biometric.BiometricAuthenticator
import biometric.BiometricConfig
import biometric.CipherFactory

/**
 * API 23 起的指纹识别
 */
@RequiresApi(api = Build.VERSION_CODES.M)
class FingerprintApi23 : BiometricAuthenticator {
    private var context: Context? = null
    private var config: BiometricConfig? = null
    private var callback: AuthCallback? = null
    private var fingerprintManager: FingerprintManagerCompat? = null
    private var cancellationSignal: CancellationSignal? = null

    override fun authenticate(
        context: Context,
        config: BiometricConfig,
        callback: AuthCallback?,
    ) {
        this.context = context
        this.config = config
        this.callback = callback

        fingerprintManager = FingerprintManagerCompat.from(context)
        cancellationSignal = CancellationSignal().apply {
            setOnCancelListener { dismissIfShowing(this@FingerprintApi23, config) }
        }

        // cryptoObject is the companion field filled by the init block, and every instance shares
        // it.
        fingerprintManager!!.authenticate(
            cryptoObject,
            0 /* flags */,
            cancellationSignal,
            authCallback,
            null /* handler */
        )

        // Dismissing the dialog in any way cancels the signal, which stops the scan.
        config.dialog!!.show(context, config) { di ->
            cancelOnDialogDismiss(
                this@FingerprintApi23,
                di
            )
        }
    }

    /**
     * 取消指纹识别
     */
    fun cancelAuthentication() {
        // Only a showing dialog is dismissed and reported as a cancel. Otherwise the config just
        // drops its dialog reference.
        config?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                callback?.onCancel()
            } else {
                config?.dialog = null
            }
        }
    }

    private val authCallback: FingerprintManagerCompat.AuthenticationCallback = object :
        FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Errors caused by cancelling the operation are ignored
            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                config!!.dialog!!.setMessage(errString.toString())
                config!!.dialog!!.setSubtitle(null)
                config!!.dialog!!.window?.decorView?.run {
                    // Removing the pending runnable first keeps repeated errors from stacking
                    // dismissals. The dialog closes one second after the latest error.
                    removeCallbacks(dismissRunnable)
                    postDelayed(dismissRunnable, 1000)
                }
                callback?.onCancel()
            }
        }

        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
            super.onAuthenticationHelp(helpCode, helpString)
            config!!.dialog!!.setMessage(helpString.toString())
            config!!.dialog!!.setSubtitle(null)
        }

        // After a failed match the dialog stays open and shows the config's failure texts.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            config!!.dialog!!.setMessage(config!!.failureMessage)
            config!!.dialog!!.setSubtitle(config!!.failureSubtitle)
            callback?.onFailed()
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // The callback hears of the success before the dialog closes. That dismissal then
            // cancels the signal through the dismiss listener.
            callback?.onSucceeded(result)
            config!!.dialog!!.dismiss()
        }
    }

    var dismissRunnable: Runnable = Runnable {
        config?.let {
            it.dialog?.let { dialog ->
                dialog.dismiss()
            }
        }
    }

    init {
        try {
            // Any exception here, including one from a null cipher, is printed and swallowed,
            // which leaves the shared cryptoObject as it was.
            val cipher = CipherFactory().create()
            cryptoObject = FingerprintManagerCompat.CryptoObject(cipher!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 不要再需要识别指纹时，可以调用此方法以取消指纹识别。
     */
    fun dismissAndCancel() {
        // Unlike cancelAuthentication, this leaves a dialog that is not showing in the config.
        config?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                callback?.onCancel()
            }
        }
    }

    companion object {
        private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

        private fun dismissIfShowing(fingerprintApi23: FingerprintApi23, config: BiometricConfig) {
            if (fingerprintApi23.cancellationSignal != null) {
                if (config.dialog!!.isShowing) {
                    config.dialog!!.dismiss()
                }
            }
        }

        private fun cancelOnDialogDismiss(fingerprintApi23: FingerprintApi23, di: DialogInterface?) {
            val s = fingerprintApi23.cancellationSignal
            // Checking isCanceled keeps a second dismissal from cancelling the signal again.
            if (s != null && !s.isCanceled) {
                s.cancel()
            }
        }
    }
}
