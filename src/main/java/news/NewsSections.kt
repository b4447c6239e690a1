package news

import com.welrerio.domain.entity.BulkResignationNotification
import com.welrerio.domain.entity.DisabledVirtualCardUrlNotification

/**
 * A section of the notice list as the event collector takes it: a disabled virtual card URL notice
 * is one entry, a bulk resignation section brings its notices one by one.
 */
sealed class NewsSections

/** The notice that a virtual card's URL was disabled, kept whole. */
class DisabledVirtualCardUrlNotificationModel(
    val notification: DisabledVirtualCardUrlNotification,
) : NewsSections()

/** The bulk resignation section; each of its [items] is an entry of its own. */
class BulkResignedNotificationModel(
    val items: List<BulkResignationNotification>,
) : NewsSections()
