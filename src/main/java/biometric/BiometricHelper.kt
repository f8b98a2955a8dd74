/*
 * Returns true only when BiometricManager reports that a weak-class biometric can be used right
 * now.
 */
package biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether the device can check the user's fingerprint or face.
 */
object BiometricHelper {
    fun isSupported(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
}
