/*
 * Turns durations and dates into display strings and parses date strings. The duration formatters
 * split a count into day, hour, minute and second parts by integer division. Threshold checks then
 * pick the largest unit. The Context-based formatters build text from R.string unit resources,
 * while the others use fixed Chinese unit words or zero-padded digits. The date helpers wrap
 * SimpleDateFormat, making a new instance per call in the default locale, and the parsing helpers
 * throw on input that does not match the pattern.
 */
package com.app.common.utils

import android.app.Activity
import android.content.Context
import com.app.common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateUtils {



    /**
     * 默认时间格式
     */
    const val FORMAT = "yyyy-MM-dd"

    /**
     * 详细时间格式
     */
    const val FORMAT_DETAIL = "yyyy-MM-dd HH:mm:ss"


    /**
     * Treats time as a count of minutes, since time * 60 * 1000 / 1000 is the number of seconds.
     * For example, 90 gives minute 30, hour 1 and day 0, so the hour branch yields the hour text
     * followed by the minute text.
     */
    fun format(activity: Activity, time: Long): String {
        val second = time * 60 * 1000 / 1000 % 60
        val minute = time * 60 * 1000 / 1000 / 60 % 60
        val hour = time * 60 * 1000 / 1000 / 60 / 60 % 24
        val day = time * 60 * 1000 / 1000 / 60 / 60 / 24

        val sb: StringBuffer
        val str: String

        // Each threshold compares the minutes scaled to milliseconds. The branches are therefore
        // under 1 minute, under 60, under 1440, and 1440 or more.
        if (time * 60 * 1000 < 1000 * 60) {
            str = activity.getString(R.string.seconds, second.toString())
        } else if (time * 60 * 1000 < 1000 * 60 * 60) {
            sb = StringBuffer()

            sb.append(activity.getString(R.string.minute, minute.toString()))

            if (second != 0L) {
                sb.append(activity.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()
        } else if (time * 60 * 1000 < 1000 * 60 * 60 * 24) {

            sb = StringBuffer()
            sb.append(activity.getString(R.string.hour, hour.toString()))

            if (minute != 0L) {
                sb.append(activity.getString(R.string.minute, minute.toString()))
            }

            if (second != 0L) {
                sb.append(activity.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()

        } else {

            sb = StringBuffer()
            sb.append(activity.getString(R.string.day, day.toString()))

            // Zero parts after the day are dropped. For example, 1500 minutes gives day 1, hour 1
            // and minute 0, so only the day and hour texts appear.
            if (hour > 0) {
                sb.append(activity.getString(R.string.hour, hour.toString()))
            }
            if (minute > 0) {
                sb.append(activity.getString(R.string.minute, minute.toString()))
            }
            if (second > 0) {
                sb.append(activity.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()

        }
        return str
    }


    /**
     * Takes milliseconds like formatMs, but leaves out seconds once time reaches an hour. For
     * example, 3,725,000 ms gives hour 1, minute 2 and second 5, and only the hour and minute
     * texts are produced.
     */
    fun formatIM(ctx: Context, time: Long): String {
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60 % 24
        val day = time / 1000 / 60 / 60 / 24

        val sb: StringBuffer
        val str: String

        // The thresholds are Int products; the largest, 86,400,000, still fits in Int, and each is
        // compared to the Long time.
        if (time < 1000 * 60) {
            str = ctx.getString(R.string.seconds, second.toString())
        } else if (time  < 1000 * 60 * 60) {
            sb = StringBuffer()

            sb.append(ctx.getString(R.string.minute, minute.toString()))

            if (second != 0L) {
                sb.append(ctx.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()
        } else if (time  < 1000 * 60 * 60 * 24) {

            sb = StringBuffer()
            sb.append(ctx.getString(R.string.hour, hour.toString()))

            if (minute != 0L) {
                sb.append(ctx.getString(R.string.minute, minute.toString()))
            }

            str = sb.toString()

        } else {

            sb = StringBuffer()
            sb.append(ctx.getString(R.string.day, day.toString()))

            if (hour > 0) {
                sb.append(ctx.getString(R.string.hour, hour.toString()))
            }
            if (minute > 0) {
                sb.append(ctx.getString(R.string.minute, minute.toString()))
            }

            str = sb.toString()

        }
        return str
    }


    /**
     * Takes milliseconds and leads with the largest unit, skipping zero parts after it. For
     * example, 90,000 ms gives the minute text for 1 and the seconds text for 30.
     */
    fun formatMs(ctx: Context, time: Long): String {
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60 % 24
        val day = time / 1000 / 60 / 60 / 24

        val sb: StringBuffer
        val str: String

        if (time < 1000 * 60) {
            str = ctx.getString(R.string.seconds, second.toString())
        } else if (time  < 1000 * 60 * 60) {
            sb = StringBuffer()

            sb.append(ctx.getString(R.string.minute, minute.toString()))

            if (second != 0L) {
                sb.append(ctx.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()
        } else if (time  < 1000 * 60 * 60 * 24) {

            sb = StringBuffer()
            sb.append(ctx.getString(R.string.hour, hour.toString()))

            if (minute != 0L) {
                sb.append(ctx.getString(R.string.minute, minute.toString()))
            }

            if (second != 0L) {
                sb.append(ctx.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()

        } else {

            sb = StringBuffer()
            sb.append(ctx.getString(R.string.day, day.toString()))

            if (hour > 0) {
                sb.append(ctx.getString(R.string.hour, hour.toString()))
            }
            if (minute > 0) {
                sb.append(ctx.getString(R.string.minute, minute.toString()))
            }
            if (second > 0) {
                sb.append(ctx.getString(R.string.seconds, second.toString()))
            }
            str = sb.toString()

        }
        return str
    }





    /**
     * 按指定格式格式化日期
     */
    fun formatTime(date: Date, type: String): String {
        // type is a SimpleDateFormat pattern such as FORMAT or FORMAT_DETAIL.
        val format = SimpleDateFormat(type, Locale.getDefault())
        return format.format(date)
    }



    /**
     * 转化为天/时/分/秒文字
     */
    fun formatTimes(time: Long): String {
        // Unlike the resource-based formatters, zero parts are kept. For example, 3,725,000 ms
        // gives "1时2分5秒".
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60 % 24
        val day = time / 1000 / 60 / 60 / 24

        if (time < 1000 * 60) {
            return second.toString() + "秒"
        } else if (time < 1000 * 60 * 60) {
            return minute.toString() + "分" + second + "秒"

        } else if (time < 1000 * 60 * 60 * 24) {
            return hour.toString() + "时" + minute + "分" + second + "秒"

        } else {
            return day.toString() + "天" + hour + "时" + minute + "分" + second + "秒"
        }
    }


    /**
     * @param date   时间
     * @param format 显示格式
     * @return
     * 获取当前时间参数
     */
    fun getDateParam(date: String, format: Int): Int {

        // format is a Calendar field constant such as Calendar.YEAR or Calendar.MONTH, and MONTH
        // is zero-based. date must match yyyy-MM-dd, because it goes through formatTime(String).
        val calendar = Calendar.getInstance()
        calendar.setTime( formatTime(date))
        return calendar.get(format)
    }




    /**
     * 返回时间戳-毫秒
     */
    @JvmStatic
    fun getTimeStamp(): Long = Date().time

    /**
     * 获取时间戳-毫秒
     */
    @JvmStatic
    fun getTimeStamp10(): Long = Date().time

    /**
     * 格式化时间
     *
     * @param pattern 时间格式
     */
    fun formatTime(t: Long, pattern: String?): String {
        // t is read as milliseconds since the epoch and shown in the default time zone.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = Date(java.lang.Long.valueOf(t))
        return sdf.format(date)
    }



    /**
     * 解析时间
     *
     */
    @Throws(ParseException::class)
    fun formatTime(t: String, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Parsing and then re-formatting with the same pattern normalizes the text. For example,
        // single-digit fields that the lenient parser accepted come back padded.
        val date = sdf.parse(t)!!
        return formatTime(date, pattern)
    }

    /**
     * 解析yyyy-MM-dd格式的时间
     */
    fun formatTime(time: String): Date {

        // Parsing uses FORMAT, so any other layout throws ParseException.
        val sdf = SimpleDateFormat(FORMAT, Locale.getDefault())

        return sdf.parse(time)!!
    }



    /**
     * 格式化为 秒 / 分:秒 / 时:分:秒
     */
    fun formatTime(time: Long): String {

        // There is no day part and hours wrap at 24. For example, 90,000,000 ms gives hour 25 % 24
        // = 1, so the result is "01:00:00".
        val second = time / 1000 % 60
        val minute = time / 1000 / 60 % 60
        val hour = time / 1000 / 60 / 60 % 24
        val dateStr: String

        if (time < 1000 * 60) {
            dateStr  = String.format(Locale.getDefault(), "%02d秒", second)
        } else if (time < 1000 * 60 * 60) {
            dateStr  = String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        } else {
            dateStr  = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
        }

        return dateStr
    }





    /**
     * 将秒数格式化为 mm:ss 或 HH:mm:ss
     */
    fun getDuration(time: Int): String {
        // time is in seconds. For example, 3725 gives m = 62 and h = 1, then mm = 2 and s = 3725 -
        // 3600 - 120 = 5, so the result is "01:02:05".
        if (time <= 0) {
            return "00:00"
        }

        val m = time / 60
        if (m < 60) {
            val s = time % 60
            return unitFormat(m) + ":" + unitFormat(s)
        }
        val h = m / 60
        // Any duration of 100 hours or more is shown as the fixed cap rather than a three-digit
        // hour.
        if (h > 99) {
            return "99:59:59"
        }

        val mm = m % 60
        // This equals time % 60, derived from the hour and minute parts already computed.
        val s = time - h * 3600 - mm * 60
        return unitFormat(h) + ":" + unitFormat(mm) + ":" + unitFormat(s)
    }

    /**
     * 将时间值转化为两位时间字符串
     *
     * @param time
     * @return 返回补零后的字符串
     */
    private fun unitFormat(time: Int): String {
        val retStr: String
        // Only 0 to 9 get a leading zero; values of 10 or more and negatives are returned
        // unpadded.
        if (time in 0..9)
            retStr = "0$time"
        else
            retStr = "" + time
        return retStr
    }

}
