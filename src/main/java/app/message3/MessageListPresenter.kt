/*
 * Loads message threads page by page into MessageListActivity and opens the recipient selection
 * screen. loadPage fetches a page through subscribeWithObserver, which applies schedulers and
 * wraps the callbacks in an ErrorAwareObserver. Each observer stays in disposables until onDestroy
 * clears them. Results reach ThreadListConsumer, which uses toThreadItems to pair each thread with
 * its other members.
 */
package app.message3

import android.content.Intent
import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.callbacks.applySchedulers
import app.callbacks2.SubscribeConsumer
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.errors.ErrorItemHandler
import app.handlers.ActivityActionThunk
import app.handlers.CurrentUserIdLambda
import app.handlers.RetryCheckThunk
import app.handlers.SubscribeHandler
import app.message.common.GroupRepository
import app.card.draft.CardDraft as MessageDestination
import app.navigation2.DispatchLambda
import app.navigation2.ThreadWithItems
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.MessageThread
import com.welrerio.domain.entity.New
import com.welrerio.legacy.presentation.message.MessageEntry
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import data.local.MeRepository

class MessageListPresenter(
    val activity: MessageListActivity,
    private val useCase: GroupRepository,
    val meLocalDataSource: MeRepository,
    private val errorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    private val tracker: ActionDispatcher
) {

    /** The screen this presenter loads into. */
    val view: MessageListActivity get() = activity

    private val disposables = IntPriorityQueue()
    /**
     * Resolved by CurrentUserIdLambda on first use only; toThreadItems reads it to leave the
     * current user out of each thread's members.
     */
    private val currentUserId: String by lazy(CurrentUserIdLambda(6, this))

    /**
     * The returned observer is already subscribed; callers keep it so that it can be disposed
     * later.
     */
    fun <T : Any> subscribeWithObserver(
        source: io.reactivex.Observable<T>,
        errorMessageHandler: ApiErrorMessageHandler,
        forceLogoutHandler: ForceLogoutHandler,
        onErrorHandled: (ApiError) -> Boolean,
        onCancel: () -> Unit,
        shouldRetry: () -> Boolean,
        onNext: (Any?) -> Unit
    ): ErrorAwareObserver {
        val onErrorCode = ErrorItemHandler(1)
        val single = applySchedulers(source)
        val observer = ErrorAwareObserver(
            errorMessageHandler,
            forceLogoutHandler,
            onNext,
            shouldRetry,
            onErrorHandled,
            onErrorCode,
            onCancel
        )
        single.subscribe(observer)
        return observer
    }

    fun loadPage(page: Int) {
        // Page 0 is a fresh load, so the adapter's items and the scroll listener are reset before
        // fetching.
        if (page == 0) {
            activity.apply {
                adapter.clearItems()
                scrollListener.reset()
            }
        }
        // page is zero-based here, while the API takes one-based pages of 50, so page 0 requests
        // page 1.
        val threads = useCase.api.fetchThreads(page + 1, 50)
        // doFinally runs StopLoadingAction on success, error or disposal alike; onNext gets the
        // zero-based page, so only page 0 can show the empty list.
        val observer = subscribeWithObserver(
            source = threads
                .doOnSubscribe(SubscribeConsumer(4, SubscribeHandler(3, this)))
                .doFinally(com.google.firebase.crashlytics.internal.concurrency.StopLoadingAction(this)),
            errorMessageHandler = errorMessageHandler,
            forceLogoutHandler = forceLogoutHandler,
            onErrorHandled = { error -> DispatchLambda(4, this)(error) as Boolean },
            onCancel = { ActivityActionThunk(9, this)() },
            shouldRetry = RetryCheckThunk(11, this),
            onNext = ThreadListConsumer(page, this)
        )
        disposables.add(observer)
    }

    /** The screen is gone: page loads still running are disposed, so none reaches it. */
    fun onDestroy() = disposables.clear()

    /** The error view's retry: the message goes and the list loads again from its first page. */
    fun onRetryButtonClick() {
        activity.errorView.visibility = android.view.View.GONE
        loadPage(0)
    }

    /**
     * Starts MessageToSelectionActivity in message mode with request code 1, so its result comes
     * back to the activity under that code.
     */
    fun openSelection() {
        val activity = activity
        Intent(
            /* packageContext = */ activity,
            /* cls = */ MessageToSelectionActivity::class.java
        ).apply {
            putExtra("key.colleague.selection.mode", MessageEntry.ForMessage(MessageDestination(New())))
        }.also { intent ->
            activity.startActivityForResult(
                /* intent = */ intent,
                /* requestCode = */ 1
            )
        }
    }

    /**
     * Keeps the thread order and the list size; each thread's members lose every entry with the
     * current user's id, so members [me, A, B] become [A, B].
     */
    fun toThreadItems(threads: List<MessageThread>): ArrayList<ThreadWithItems> = threads
        .mapTo(ArrayList(threads.size)) { thread ->
            ThreadWithItems(
                thread,
                ArrayList(thread.joinedUsers.filterNot { it.userId == currentUserId })
            )
        }
}
