package biometric

/**
 * The texts of a biometric prompt and, for FingerprintManager, the dialog that shows it.
 */
class BiometricConfig(
    val title: String,
    val negativeButtonText: String,
    val failureMessage: String = "",
    val failureSubtitle: String? = null,
    var dialog: BiometricDialog? = null
)
