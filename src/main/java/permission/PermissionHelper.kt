/*
 * Checks runtime permissions. When some are missing, it can show an explanation dialog first, then
 * asks the system through an ActivityResult launcher registered at that moment. onGranted runs
 * only when every requested permission is granted; a denial runs nothing.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.app.base.business.permission.PermissionTipDialog
import com.app.common.bt.dialog.BaseDialogFragment

/** Runtime permissions: checks them, and requests the missing ones after a tip dialog. */
object PermissionHelper {

    /**
     * Gives each registration a unique key, e.g. "permission_request_0" and then
     * "permission_request_1", so overlapping requests do not replace each other's launcher.
     */
    private var requestCount = 0

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty array passes, because all is true on an empty collection, so onGranted runs at
        // once.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Runs [onGranted] at once when every permission is held. Otherwise shows [tip] in the
     * permission dialog (skipped when the tip is empty); agreeing asks the system for the
     * permissions, and [onGranted] runs when all are granted.
     */
    fun request(activity: FragmentActivity, permissions: Array<String>, tip: String, onGranted: () -> Unit) {
        if (hasPermissions(activity, permissions)) {
            onGranted()
            return
        }
        if (tip.isEmpty()) {
            launch(activity, permissions, onGranted)
            return
        }
        val args = Bundle().also { it.putString("intent_content", tip) }
        // If showDialog returns null, no callback is attached and the request ends without asking
        // the system.
        val dialog = BaseDialogFragment.showDialog(activity, PermissionTipDialog::class.java, args) as PermissionTipDialog?
        dialog?.setCallbacks(onAgree = { launch(activity, permissions, onGranted) })
    }

    private fun launch(activity: FragmentActivity, permissions: Array<String>, onGranted: () -> Unit) {
        val key = "permission_request_" + requestCount++
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, not through registerForActivityResult, allows it
        // after the activity has started. The launcher unregisters itself when its result arrives.
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result counts as not granted.
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
        }
        launcher.launch(permissions)
    }
}
