package com.app.common.utils

import android.app.Application
import o5.o_2
import q5.AppRouter
import q5.TopicSpanFactory

/**
 * Toast工具类
 */
object ToastUtil {
    /**
     * The TopicSpanFactory passed to o_2.w here stays in place until a showMessageWhite call
     * replaces it.
     */
    fun init(app: Application) {
        o_2.k(app)
        o_2.w(TopicSpanFactory());
    }


    fun showMessage(msg: Int?) {
        o_2.C(msg)
    }

    fun showMessageWhite(s: String?) {
        o_2.w(AppRouter())
        o_2.A(s)
    }

    /**
     * There is no o_2.w call here, so whatever was last passed to o_2.w, from init or from a
     * showMessageWhite call, is left as it is.
     */
    fun showMessage(s: String?) {
        o_2.A(s)
    }

    fun showMessageWhite(msg: Int?) {
        o_2.w(AppRouter())
        o_2.C(msg)
    }
}
