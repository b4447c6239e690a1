package app.util7

import android.text.format.DateUtils
import com.welrerio.domain.constant.DateType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 画面表示用の日時の書式
 */
object DateFormats {
    /** 2024/01/31 */
    @JvmStatic
    fun formatDate(date: Date): String = DateType.DateJp.format(date)

    /** 2024/01 */
    @JvmStatic
    fun formatYearMonth(date: Date): String = SimpleDateFormat("yyyy/MM", Locale.US).format(date)

    /** 09:05 */
    @JvmStatic
    fun formatTime(date: Date): String = DateType.Time.format(date)

    /** 2024/01/31 09:05 */
    @JvmStatic
    fun formatDateTime(date: Date): String = DateType.DateTime.format(date)

    /** The hour of [date] on the 24-hour clock (0 to 23), in this device's time zone. */
    @JvmStatic
    fun hourOfDay(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    /** Whether both dates fall on the same calendar day in this device's time zone. */
    @JvmStatic
    fun isSameDay(date: Date, other: Date): Boolean {
        val first = Calendar.getInstance().apply { time = date }
        val second = Calendar.getInstance().apply { time = other }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /** A list row's date: [formatRelative] under the name the message list's rows call. */
    @JvmStatic
    fun format(date: Date): String = formatRelative(date)

    /** The time since [date] as the platform words it ("5 minutes ago", "Yesterday"). */
    @JvmStatic
    fun formatRelative(date: Date): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}

/** [DateFormats.formatRelative] under the name the news rows call. */
fun formatRelative(publishedDate: Date): String = DateFormats.formatRelative(publishedDate)

/** The date as DateFormats.formatDate writes it, e.g. 2024/01/31. */
fun Date.formatDate(): String = DateFormats.formatDate(this)
