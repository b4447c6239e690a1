package datetime

import android.text.format.DateFormat
import app.location.LocaleSetting
import java.util.Date

/**
 * A date and time as the virtual-card screens show it: year first for Japan, time first otherwise
 * (kk is the hour from 1 to 24).
 */
fun formatDateTime(date: Date, localeSetting: LocaleSetting): String {
    val format = if (localeSetting.isJapan()) "yyyy/MM/dd kk:mm" else "kk:mm MMM dd, yyyy"
    return DateFormat.format(format, date).toString()
}
