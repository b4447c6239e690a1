package notification2

import app.work.BasePager
import store.Dispatcher

/**
 * All paging behaviour comes from BasePager; this class adds no members.
 */
internal class NotificationListPager(private val dispatcher: Dispatcher) : BasePager(4)
