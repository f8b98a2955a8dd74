/*
 * Reads the running app's label, package name, version and install channel from PackageManager,
 * returning an empty string or 0 when the package info cannot be found.
 */
package util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import appcontext.AppContextHolder

/**
 * Package info of the running app: name, version and the install channel (the UMENG_CHANNEL
 * meta-data of the manifest).
 */
object AppInfo {

    fun getAppName(context: Context): String {
        val info = context.applicationInfo
        return context.packageManager.getApplicationLabel(info).toString()
    }

    fun getPackageName(): String = AppContextHolder.app.packageName

    fun getVersionName(context: Context): String {
        return try {
            // A null versionName becomes an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    fun getVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode replaces versionCode; toInt keeps its lower 32 bits,
            // which hold versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * The install channel; empty when the manifest names none.
     */
    @JvmStatic
    fun getChannel(): String {
        val context = AppContextHolder.app
        return try {
            // GET_META_DATA is needed, or metaData would come back null.
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The key is read as Any and turned into a string, so a numeric channel also works; a
            // manifest with no meta-data gives an empty string.
            info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
