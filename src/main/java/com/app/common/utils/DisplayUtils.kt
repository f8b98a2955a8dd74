/*
 * Converts between dp, sp and px, and reads screen size and density. Each conversion multiplies or
 * divides by density or scaledDensity and adds 0.5 before truncating, so the result is rounded.
 * The overloads with no parameter read AppContextHolder.app's resources, and the others read from
 * the Context or Resources passed in.
 */
package com.app.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.jvm.JvmStatic
import appcontext.AppContextHolder

/**
 * 屏幕显示相关工具类
 */
object DisplayUtils {



    /**
     * 获取屏幕显示信息
     */
    @JvmStatic
    fun getDm(activity: Activity): DisplayMetrics {
        // Fills a fresh DisplayMetrics from the Activity's default display.
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm);
        return dm
    }

    /**
     * dp转化为px
     */
    fun dip2px(dipValue: Float): Int {
        // Rounds to the nearest pixel. For example, at density 2.75, 10 dp gives 27.5 + 0.5 = 28
        // px.
        val scale: Float = AppContextHolder.app.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }



    /**
     * dp转化为px
     */
    fun dp2px(dp: Float): Int {
        val scale: Float = AppContextHolder.app.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }




    /**
     * 获得屏幕高度
     */
    fun getDisplayPxHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 获得屏幕宽度
     */
    fun getDisplayPxWidth(): Int {
        // Takes the width in the current orientation; the Context overload below returns the
        // smaller side instead.
        return AppContextHolder.app.resources.displayMetrics.widthPixels
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale: Float = AppContextHolder.app.resources.displayMetrics.density
        // Rounds the inverse way. For example, at density 2.75, 28 px gives about 10.18 + 0.5,
        // which truncates to 10 dp.
        return (pxValue / scale + 0.5f).toInt()
    }
    
    /**
     * dp转化为px
     */
    fun dip2px(dipValue: Int): Int {
        val scale: Float = AppContextHolder.app.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * dp转化为px
     */
    fun dp2px(ctx:Context, dp: Float): Int {
        val scale: Float = ctx.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(res:Resources, pxValue: Float): Int {
        val scale: Float = res.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 获得屏幕宽高中较小的值
     */
    fun getDisplayPxWidth(context: Context): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        val width: Int = metrics.widthPixels
        val height: Int = metrics.heightPixels
        // Returns the shorter side, so the result does not change with orientation.
        return if (width > height) height else width
    }

    /**
     * 以字符串的形式获取手机的分辨率
     */
    fun getDensityStr(context: Context): String {
        var condition: Double = getDipScale(context).toDouble()
        var densityStr = "hdpi"
        // Matches exact density values only. Any other density, such as 2.75, keeps the default
        // "hdpi".
        if (0.75 == condition) {
            densityStr = "ldpi"
        } else if (1.0 == condition) {
            densityStr = "mdpi"
        } else if (1.5 == condition) {
            densityStr = "hdpi"
        } else if (2.0 == condition) {
            densityStr = "xhdpi"
        } else if (3.0 == condition) {
            densityStr = "xxhdpi"
        } else if (4.0 == condition) {
            densityStr = "xxxhdpi"
        }
        return densityStr
    }

    /**
     * 屏幕的密度
     */
    fun getDipScale(context: Context): Float {
        return context.resources.displayMetrics.density
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    fun px2sp(pxValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so the sp result changes with that
        // setting as well as with the screen.
        val fontScale: Float = AppContextHolder.app.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * sp转化为px
     */
    fun sp2px(spValue: Float): Int {
        val fontScale: Float = AppContextHolder.app.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

}
