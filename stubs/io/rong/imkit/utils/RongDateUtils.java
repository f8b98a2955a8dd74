// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RongDateUtils: the conversation list's time label — time of day
// for today, otherwise the date.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public class RongDateUtils {
    public static String getConversationFormatDate(long time, Context context) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        // Yesterday gets a plain date in this stub, unlike IMKit, which labels it as yesterday.
        if (today) return DateFormat.getTimeFormat(context).format(then.getTime());
        boolean thisYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        return DateFormat.format(thisYear ? "MM-dd" : "yyyy-MM-dd", then).toString();
    }
}
