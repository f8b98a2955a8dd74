/*
 * Checks connectivity through the application context, so callers pass no context;
 * activeNetworkInfo is null when there is no default network.
 */
package com.app.common.utils

import android.content.Context
import android.net.ConnectivityManager
import appcontext.AppContextHolder

object NetworkUtils {

    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isConnect(): Boolean {
        val cm = AppContextHolder.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
