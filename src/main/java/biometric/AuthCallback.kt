/*
 * Reports how a biometric prompt ended: success, failed match, error or cancel.
 */
package biometric

/**
 * The outcome of one biometric authentication; result is the platform's authentication result.
 */
interface AuthCallback {
    fun onSucceeded(result: Any)
    fun onFailed()
    fun onError(errString: CharSequence)
    fun onCancel()
}
