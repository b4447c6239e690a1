package app.notification

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.welrerio.domain.entity.NotificationBody
import com.welrerio.feature.notification.NotificationListActivity

class NotificationListObserver(
    private val activity: NotificationListActivity
) : Observer<PagedList<NotificationBody>> {

    override fun onChanged(pagedList: PagedList<NotificationBody>) {
        // Each emitted PagedList is passed straight to the activity's controller; this observer
        // keeps no state of its own.
        activity.controller.submitList(pagedList)
    }
}
