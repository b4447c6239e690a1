package notification2

import kotlin.jvm.internal.Lambda
import store.Dispatcher

/**
 * All behaviour comes from Lambda; this class adds no members.
 */
internal class NotificationListPager(private val dispatcher: Dispatcher) : Lambda<Any?>(4)
