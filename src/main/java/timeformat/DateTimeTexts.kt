package timeformat

import datetime.formatDateTime
import locale.LocaleSetting
import java.util.Date

/** This date and time as the virtual-card screens show it in [localeSetting]'s style. */
fun Date.formattedDateTime(localeSetting: LocaleSetting): String = formatDateTime(this, localeSetting)
