package com.app.common.utils

import android.app.Application
import com.hjq.toast.Toaster
import toast.WhiteToastStyle
import toast.DefaultToastStyle

/**
 * Toast工具类
 */
object ToastUtil {
    /**
     * The DefaultToastStyle passed to Toaster.setStyle here stays in place until a showMessageWhite call
     * replaces it.
     */
    fun init(app: Application) {
        Toaster.init(app)
        Toaster.setStyle(DefaultToastStyle())
    }


    fun showMessage(msg: Int?) {
        msg?.let { Toaster.show(it) }
    }

    fun showMessageWhite(s: String?) {
        Toaster.setStyle(WhiteToastStyle())
        Toaster.show(s)
    }

    /**
     * There is no Toaster.setStyle call here, so whatever was last passed to Toaster.setStyle, from init or from a
     * showMessageWhite call, is left as it is.
     */
    fun showMessage(s: String?) {
        Toaster.show(s)
    }

    fun showMessageWhite(msg: Int?) {
        Toaster.setStyle(WhiteToastStyle())
        msg?.let { Toaster.show(it) }
    }
}
