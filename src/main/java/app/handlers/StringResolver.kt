/*
 * Formats a schedule event's start as text relative to a base date, using strings from the
 * context's resources.
 */
package app.handlers

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import app.calendar.CalendarDate
import com.welrerio.R
import com.welrerio.domain.entity.ScheduleEvent
import java.util.Calendar

/**
 * 文字列のリソースをもつクラスだよ
 */
class StringResolver(val context: Context) {

    private val resources: Resources = context.resources

    /**
     * 必要に応じて日付も出力する時刻フォーマットを定義する
     * @param scheduleEvent イベント
     * @param baseDate 基準となる日付で、この日付以外の日付がイベントに存在したら日付も出力する
     */
    fun formatEventTime(scheduleEvent: ScheduleEvent, baseDate: CalendarDate): String {

        // Calendar.getInstance uses the default time zone, so the event's day is the local day of
        // startDate.
        val calendar = Calendar.getInstance()
        calendar.time = scheduleEvent.startDate
        // Calendar.MONTH is zero-based, so 1 is added before comparing with baseDate; for example,
        // March gives 2 + 1 = 3.
        val eventDate = CalendarDate(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH) + 1,
            day = calendar.get(Calendar.DATE)
        )

        // The all-day flag matters only on the base day. For example, 09:05 on the base day gives
        // "09:05", while a March 5 start against a March 4 base fills the onward text with "3/5",
        // even for an all-day event.
        return if (eventDate == baseDate) {
            // startDateとbaseDateが同日なので日付を出力しない
            if (scheduleEvent.isAllDay) {
                // 全日の場合
                resources.getString(R.string.contact_detail_all_day_text)
            } else {
                // 時間の場合
                DateFormat.format("HH:mm", scheduleEvent.startDate).toString()
            }
        } else {
            // startDateが別の日
            // 以降 M/d で表記
            resources.getString(
                R.string.contact_detail_onward_date_text,
                DateFormat.format("M/d", scheduleEvent.startDate)
            )
        }
    }
}
