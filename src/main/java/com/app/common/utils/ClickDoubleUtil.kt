/*
 * Reports a call within 500 ms of the last accepted call; only accepted calls move lastTime
 * forward.
 */
package com.app.common.utils

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object ClickDoubleUtil {
    private var lastTime: Long = 0


    fun isDouble(): Boolean {
        val curTime = DateUtils.getTimeStamp()
        if (curTime - lastTime <= 500) {
            return true
        }
        lastTime = curTime
        return false
    }

}
