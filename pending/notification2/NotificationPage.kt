package notification2

import app.handlers.MultiActionInvoker
import com.welrerio.domain.entity.NotificationBody
import com.welrerio.domain.entity.UnknownNotification
import paging.PagedList
import util.LazyFactory

class NotificationPage(items: ArrayList<NotificationBody>, override val hasNext: Boolean) :
    PagedList<NotificationBody> {
    override val items: List<NotificationBody>

    val lazyValue: Lazy<Boolean> = LazyFactory.create { MultiActionInvoker(10, this).invoke() as Boolean }

    init {
        this.items = items
        // Callers must filter out UnknownNotification first; any such item throws
        // IllegalArgumentException.
        require(!items.any { it is UnknownNotification }) { "Notification items must not contain unknown notification." }
    }
}
