/*
 * Lets callers start a prompt without knowing which platform API runs it.
 */
package biometric

import android.content.Context

/**
 * One way of asking for the user's fingerprint or face (BiometricPrompt, or FingerprintManager
 * with BiometricDialog).
 */
interface BiometricAuthenticator {
    fun authenticate(context: Context, config: BiometricConfig, callback: AuthCallback?)
}
