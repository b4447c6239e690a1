package notification.epoxy

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber
import com.welrerio.domain.entity.NotificationBody
import notification2.NotificationListPagingActionCreator
import paging.PagedRequest

/**
 * Paging source for the notification list. Pages are fetched through the action creator and keyed
 * by PageNumber.
 */
internal class NotificationListDataSource(
    private val actionCreator: NotificationListPagingActionCreator
) : PageKeyedDataSource<PageNumber, NotificationBody>() {
    class Factory(
        private val actionCreator: NotificationListPagingActionCreator
    ) : DataSource.Factory<PageNumber, NotificationBody>() {
        override fun create(): DataSource<PageNumber, NotificationBody> {
            return NotificationListDataSource(actionCreator)
        }
    }

    /**
     * Requests the page in params.key and hands back its notifications with the following page
     * number as the next key, while the page says more follow.
     */
    override fun loadAfter(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, NotificationBody>) {
        actionCreator.execute(
            params.key,
            PagedRequest { page ->
                callback.onResult(page.items, if (page.hasNext) params.key.next else null)
            }
        )
    }

    override fun loadBefore(params: LoadParams<PageNumber>, callback: LoadCallback<PageNumber, NotificationBody>) {
        // NOP
    }

    /**
     * Initial load, which has no previous page.
     */
    override fun loadInitial(params: LoadInitialParams<PageNumber>, callback: LoadInitialCallback<PageNumber, NotificationBody>) {
        // The first load always starts at page 1
        val firstPage = PageNumber(1)
        actionCreator.execute(
            firstPage,
            PagedRequest { page ->
                callback.onResult(page.items, null, if (page.hasNext) firstPage.next else null)
            }
        )
    }
}
