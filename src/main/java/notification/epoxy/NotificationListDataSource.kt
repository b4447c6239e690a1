package notification.epoxy

import app.navigation2.PageNumber
import com.welrerio.domain.entity.NotificationBody
import notification2.NotificationListPagingActionCreator
import paging.PagedRequestCallback

/**
 * Paging source for the notification list. Pages are fetched through the action creator and keyed
 * by PageNumber.
 */
class NotificationListDataSource(
    private val actionCreator: NotificationListPagingActionCreator
) : y6.g_2<PageNumber, NotificationBody>() {
    class Factory(
        private val actionCreator: NotificationListPagingActionCreator
    ) : y6.e_2.a_2<PageNumber, NotificationBody>() {
        override fun a(): y6.e_2<PageNumber, NotificationBody> {
            return NotificationListDataSource(actionCreator)
        }
    }

    /**
     * Requests the page in params.a and hands back its notifications with the following page
     * number as the next key. A null result throws at the !!.
     */
    override fun k(callback: y6.g_2.b_2<PageNumber, NotificationBody>, params: y6.g_2.f_2<PageNumber>) {
        actionCreator.requestPage(
            params.a,
            PagedRequestCallback { result ->
                callback.onLoaded(result!!.notifications, result.currentPage.nextPage())
            }
        )
    }

    override fun l(callback: y6.g_2.b_2<PageNumber, NotificationBody>, params: y6.g_2.f_2<PageNumber>) {
        // NOP
    }

    /**
     * Initial load, which passes only the notifications with no page key.
     */
    override fun m(params: y6.g_2.e_2<PageNumber>, callback: y6.g_2.d_2<PageNumber, NotificationBody>) {
        // The first load always starts at page 1
        val firstPage = PageNumber(1)
        actionCreator.requestPage(
            firstPage,
            PagedRequestCallback {
                // A null result throws at the !!.
                callback.onLoaded(it!!.notifications)
            }
        )
    }
}
