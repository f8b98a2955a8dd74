/*
 * Shows the AndroidX biometric prompt for Android P and later and relays its outcome to an
 * AuthCallback. authenticate builds the prompt details from the config, creates a new
 * BiometricPrompt whose callbacks run through a Handler-backed executor, and starts it. The latest
 * prompt is kept so that cancelAuthentication can stop it.
 */
package com.quavanix.widget.biometric

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import biometric.AuthCallback
import biometric.BiometricAuthenticator
import biometric.BiometricConfig
import java.util.concurrent.Executor

@RequiresApi(api = Build.VERSION_CODES.P)
class BiometricApi28 : BiometricAuthenticator {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * every prompt callback is posted back to that thread.
     */
    private val handler = Handler()
    private val executor =
        Executor { command: Runnable? -> handler.post(command!!) }

    private var prompt: BiometricPrompt? = null

    override fun authenticate(
        context: Context,
        config: BiometricConfig,
        callback: AuthCallback?,
    ) {
        val promptInfo = PromptInfo.Builder()
            .setTitle(config.title)
            .setNegativeButtonText(config.negativeButtonText)
            .build()

        // Each call replaces the stored prompt, so cancelAuthentication only reaches the newest
        // one. The context must be a FragmentActivity or the cast throws.
        prompt = BiometricPrompt(
            context as FragmentActivity, executor,
            object : AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    callback?.onSucceeded(result)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (callback == null) return
                    // Error code 13 is reported to the callback as a cancel. Every other code goes
                    // to onError with the system's message.
                    if (errorCode == 13) {
                        callback.onCancel()
                    } else {
                        callback.onError(errString)
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    if (callback == null) return
                    callback.onFailed()
                }
            })

        prompt?.authenticate(promptInfo)
    }

    /** Stops the prompt that is showing, if any. */
    fun cancelAuthentication() {
        prompt?.cancelAuthentication()
    }
}
