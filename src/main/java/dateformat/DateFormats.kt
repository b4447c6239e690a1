package dateformat

import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId

/**
 * Formats instants with a date pattern in a time zone. Each pattern is a skeleton: the locale
 * orders and punctuates its fields, so yMMM reads "Dec 2026" in English.
 */
interface DateFormats {
    fun withPattern(pattern: DateFormatPattern): DateFormatBuilder

    fun withTimeZone(timeZone: TimeZone): DateFormatBuilder

    fun format(instant: Instant): String

    enum class DateFormatPattern(val pattern: String) {
        yyyyMMdd("yyyyMMdd"),
        yyyyMMddHHmm("yyyyMMddHHmm"),
        HHmm("HHmm"),
        yMMMd("yMMMd"),
        yMMM("yMMM"),
    }
}

/**
 * A [DateFormats] whose pattern and time zone can be set; [withPattern] and [withTimeZone] give new
 * ones and leave this unchanged.
 */
class DateFormatBuilder(
    var pattern: DateFormats.DateFormatPattern = DateFormats.DateFormatPattern.yyyyMMdd,
    var timeZone: TimeZone = TimeZone.currentSystemDefault(),
) : DateFormats {

    override fun withPattern(pattern: DateFormats.DateFormatPattern): DateFormatBuilder = DateFormatBuilder(pattern, timeZone)

    override fun withTimeZone(timeZone: TimeZone): DateFormatBuilder = DateFormatBuilder(pattern, timeZone)

    override fun format(instant: Instant): String {
        val locale = Locale.getDefault()
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, pattern.pattern), locale)
        return formatter.withZone(timeZone.toJavaZoneId()).format(instant.toJavaInstant())
    }
}
