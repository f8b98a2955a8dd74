/*
 * Reads model, brand, SDK level and release string from Build on every access. The model has all
 * whitespace removed.
 */
package com.app.common.utils

import android.os.Build

object DeviceUtils {

    /**
     * 手机型号
     */
    val model: String
        get() = Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""

    /**
     * 手机品牌
     */
    val brand: String
        get() = Build.BRAND

    val sDKVersion: Int
        get() = Build.VERSION.SDK_INT

    val sysVersion: String?
        get() = Build.VERSION.RELEASE
}
