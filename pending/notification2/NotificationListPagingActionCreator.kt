package notification2

import actioncreator.ScreenInstanceApiActionCreator2
import api.Cursor2
import app.error.ApiErrorHandler
import app.navigation2.PageNumber
import app.notification2.TokenRegistrationGateway
import com.welrerio.domain.entity.NotificationBody
import com.welrerio.domain.entity.PagedItems
import com.welrerio.domain.entity.UnknownNotification
import dispatch.Dispatcher
import paging.PagedRequest
import pagingstate.ErrorViewModel
import kotlinx.coroutines.CoroutineScope

internal class NotificationListPagingActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val notificationUseCase: TokenRegistrationGateway,
    private val cursor: Cursor2
) : ScreenInstanceApiActionCreator2<PageNumber, PagedRequest<NotificationBody>>() {

    override suspend fun createActions(pageNumber: PageNumber, request: PagedRequest<NotificationBody>) {
        // Requested is dispatched before any fetch so the page shows its loading state.
        dispatcher.dispatch(NotificationPageProvider(ErrorViewModel.Requested(pageNumber)))
        val pagedItems = fetchNotificationItems()
        // Only a first page that returned items marks the notifications seen (PATCH notifications).
        if (pageNumber.isFirst && pagedItems.items.isNotEmpty()) {
            notificationUseCase.tokenRepository.patchAllNotification()
        }
        // Unknown notifications are dropped because NotificationPage rejects them; hasNext is true
        // for any non-null cursor.
        val notificationPage = NotificationPage(
            ArrayList(pagedItems.items.filter { it !is UnknownNotification }),
            pagedItems.nextCursor != null
        )
        // NextPageLoaded carries the last page loaded by the follow-up fetches, which may not be the
        // first page fetched.
        dispatcher.dispatch(
            NotificationPageProvider(
                ErrorViewModel.NextPageLoaded(
                    fetchNotificationItemsUntilNotEmpty(notificationPage),
                    pageNumber, request
                )
            )
        )
    }

    // Loads the page at the stored cursor and moves the cursor to the next page.
    private suspend fun fetchNotificationItems(): PagedItems<out NotificationBody> {
        val items = notificationUseCase.tokenRepository.fetchNotifications(cursor.value)
        // Each fetch advances the stored cursor, so the next call reads the following page.
        cursor.value = items.nextCursor
        // A null or blank next cursor marks the end of paging.
        if(items.nextCursor.isNullOrBlank()){
            cursor.hasNext = false
        } else{
            cursor.hasNext = true
        }

        return items
    }

    // Keeps loading following pages for as long as the current page asks for more.
    private suspend fun fetchNotificationItemsUntilNotEmpty(
        notificationPage: NotificationPage
    ): NotificationPage {
        // Returns as soon as lazyValue is false; otherwise fetches the next page and checks it
        // again.
        if (!notificationPage.lazyValue.value) {
            return notificationPage
        }
        val items = fetchNotificationItems()
        val page = NotificationPage(
            ArrayList(items.items.filter { it !is UnknownNotification }),
            items.nextCursor != null
        )
        return fetchNotificationItemsUntilNotEmpty(page)
    }
}
