package app.util7

import com.welrerio.domain.constant.DateType
import java.util.Date

/**
 * 画面表示用の日時の書式
 */
object DateFormats {
    /** 2024/01/31 */
    @JvmStatic
    fun formatDate(date: Date): String = DateType.DateJp.format(date)

    /** 09:05 */
    @JvmStatic
    fun formatTime(date: Date): String = DateType.Time.format(date)

    /** 2024/01/31 09:05 */
    @JvmStatic
    fun formatDateTime(date: Date): String = DateType.DateTime.format(date)
}
