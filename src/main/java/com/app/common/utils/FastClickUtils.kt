package com.app.common.utils

/**
 * 禁止快速点击工具
 */
object FastClickUtils {
    private var lastClickTime: Long = 0
    /** Time of the last call to isFastClick(viewId), apart from isFastClick()'s, so one tap passes both. */
    private var lastViewClickTime: Long = 0
   /**
    * Id of the last view passed to isFastClick(viewId).
    */
   private var mViewId:Int=0
    /**
     * 是否是快速点击!最新点击间距
     * true =  500毫秒内重复
     * false = 是第一次点击
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // Strictly under 500 ms counts as fast; the time is kept from the last accepted click.
        if (time - lastClickTime < 500) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 是否是快速点击!重复点击
     * true =  500毫秒内重复点击的是同一id
     * false = 是第一次点击
     */

    fun isFastClick(viewId: Int): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastViewClickTime
        val isSameView = mViewId == viewId
        // Counts as fast only for the same view within 500 ms; a different view is always
        // accepted.
        val isFast = timeD <= 500 && isSameView
        // Time and id are updated on every call, so repeated taps keep extending the window.
        lastViewClickTime = time
        mViewId = viewId
        return isFast
    }

}
