/*
 * Wraps one biometric check behind a single callback. Exactly one of api28 and api23 is set,
 * chosen once from the SDK level when the object is built. authenticate, cancelAuthentication and
 * dismiss act only on whichever one is set. The private authCallback turns the untyped success
 * result into the matching typed call, so callers learn which API confirmed the user. Builder
 * gathers the texts into a BiometricConfig, which is shared with whichever path runs.
 */
package com.quavanix.widget.biometric

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import biometric.AuthCallback
import biometric.BiometricConfig
import biometric.BiometricDialog

/**
 * One fingerprint or face check: BiometricPrompt from API 28, FingerprintManager with
 * BiometricDialog before it. Built by [Builder]; with autoAuthenticate the check starts as soon
 * as it is built.
 */
class BiometricPromptCompat private constructor(
    private val activity: FragmentActivity,
    private val config: BiometricConfig,
    private val callback: AuthenticationCallback?
) {
    /** What the check reports; each success path names the API that confirmed the user. */
    interface AuthenticationCallback {
        fun onFingerprintSucceeded(result: FingerprintManagerCompat.AuthenticationResult?)
        fun onError(message: CharSequence?)
        fun onBiometricSucceeded(result: BiometricPrompt.AuthenticationResult?)
        fun onFailed()
        fun onCancel()
    }

    /**
     * Evaluated once at construction: SDK_INT 28 or higher creates BiometricApi28.
     */
    private val api28 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) BiometricApi28() else null
    /**
     * Set exactly when api28 is null, so the two are never both set and never both null.
     */
    private val api23 = if (api28 == null) FingerprintApi23() else null

    private val authCallback = object : AuthCallback {
        override fun onSucceeded(result: Any) {
            // Any other result is cast softly. A result of some third type therefore reaches
            // onFingerprintSucceeded as null instead of throwing.
            if (result is BiometricPrompt.AuthenticationResult) {
                callback?.onBiometricSucceeded(result)
            } else {
                callback?.onFingerprintSucceeded(result as? FingerprintManagerCompat.AuthenticationResult)
            }
        }

        override fun onFailed() {
            callback?.onFailed()
        }

        override fun onError(errString: CharSequence) {
            callback?.onError(errString)
        }

        override fun onCancel() {
            callback?.onCancel()
        }
    }

    fun authenticate() {
        if (api28 != null) {
            api28.authenticate(activity, config, authCallback)
        } else {
            // A dialog is created only when the config has none. A dialog already in the config is
            // kept, and later calls reuse the first one created here.
            if (config.dialog == null) config.dialog = BiometricDialog(activity)
            api23?.authenticate(activity, config, authCallback)
        }
    }

    /** Stops the check that is running; the callback hears onCancel where the dialog was showing. */
    fun cancelAuthentication() {
        api28?.cancelAuthentication()
        api23?.cancelAuthentication()
    }

    /** Closes the fingerprint dialog if it shows. */
    fun dismiss() {
        // Only the api23 path has this dialog; on API 28 and up this call does nothing.
        api23?.dismissAndCancel()
    }

    class Builder private constructor(private val activity: FragmentActivity) {
        private var autoAuthenticate = false
        private var callback: AuthenticationCallback? = null
        private var title = ""
        private var negativeButtonText = ""
        private var failureMessage = ""
        private var failureSubtitle: String? = null

        @DrawableRes
        private var fingerprintIcon = 0

        fun setAutoAuthenticate(auto: Boolean) = apply { autoAuthenticate = auto }
        fun setCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun setTitle(title: String) = apply { this.title = title }
        fun setNegativeButtonText(text: String) = apply { negativeButtonText = text }
        fun setFingerprintIcon(@DrawableRes icon: Int) = apply { fingerprintIcon = icon }
        fun setFailureMessage(message: String) = apply { failureMessage = message }
        fun setFailureSubtitle(subtitle: String) = apply { failureSubtitle = subtitle }

        fun build(): BiometricPromptCompat {
            // Unset texts go in as empty strings; only failureSubtitle can be null.
            val config = BiometricConfig(title, negativeButtonText, failureMessage, failureSubtitle)
            return BiometricPromptCompat(activity, config, callback).also {
                // The callback is captured here. With autoAuthenticate it must be set before
                // build, because calling setCallback afterwards does not reach this instance.
                if (autoAuthenticate) it.authenticate()
            }
        }

        companion object {
            @JvmStatic
            fun from(activity: FragmentActivity) = Builder(activity)
        }
    }
}
