/*
 * Keeps one pending callback between startScan and the scanner screen's call to callback, which
 * delivers the decoded text and then drops the callback.
 */
package scan

import androidx.fragment.app.FragmentActivity
import com.app.business.base.module.zxing.ScanQrCodeActivity

/** Opens the QR scanner screen and hands the decoded text back to the caller that opened it. */
object ScanHelper {

    /** Receives the result of the scan in progress; replaced by each new scan. */
    private var pending: ((String) -> Unit)? = null

    fun startScan(activity: FragmentActivity, onResult: (String) -> Unit) {
        pending = onResult
        ScanQrCodeActivity.start(activity)
    }

    /** Called by the scanner screen with the decoded text; the waiting caller gets it once. */
    fun callback(result: String) {
        val onResult = pending
        // The callback is cleared before it is invoked, so a second callback call does nothing,
        // and a startScan made from inside onResult keeps its new callback.
        pending = null
        onResult?.invoke(result)
    }
}
