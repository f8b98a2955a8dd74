/*
 * Shows a date dialog and, once a date is picked, a 24-hour time dialog, both starting from the
 * given time. The two picks are merged into one Calendar whose Date goes to the callback. The
 * single lazily created instance keeps no state between calls.
 */
package picker

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Picks a date and then a time of day with Android's own picker dialogs.
 */
class TimePickerHelper private constructor() {

    companion object {
        private val shared by lazy { TimePickerHelper() }

        fun getInstance(): TimePickerHelper = shared
    }

    /**
     * Opens at [time] ("yyyy-MM-dd HH:mm:ss"; now when it can't be read) and hands the picked
     * date and time to [onPicked].
     */
    fun show(activity: Activity, time: String, onPicked: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        // A string that cannot be parsed, including an empty one, leaves the calendar at the
        // current moment instead of failing.
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time) }
            .getOrNull()?.let { calendar.time = it }
        DatePickerDialog(activity, { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(activity, { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Seconds and milliseconds are not reset. E.g. a parsed time with 30 seconds
                // yields a Date that still has 30 seconds.
                onPicked(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
