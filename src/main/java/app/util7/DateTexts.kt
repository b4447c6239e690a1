package app.util7

import java.util.Date

/** The date as the lists show it: 2024/01/31 */
fun Date.toDateText(): String = DateFormats.formatDate(this)
