/*
 * One helper that picks the unit using thresholds at 60 and 3600 seconds.
 */
package com.app.business.base.module.wallet.utils

import android.content.Context

/**
 * Small wallet display helpers.
 */
object Utils {
    /** A duration in seconds as its largest whole unit: "15 s", "1 min", "2 h". */
    @JvmStatic
    fun shortConvertTimePeriodInSeconds(seconds: Long, context: Context): String = when {
        // Integer division cuts down: 119 gives 1 min and 7199 gives 1 h.
        seconds < 60 -> "$seconds s"
        seconds < 3600 -> "${seconds / 60} min"
        else -> "${seconds / 3600} h"
    }
}
