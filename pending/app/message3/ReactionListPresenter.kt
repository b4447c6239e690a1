/*
 * Loads the users who reacted to one message, page by page, into a ReactionListView. loadReactions
 * builds a page request, wraps it with handlers bound to this presenter, applies schedulers and
 * subscribes a fresh ReactionListObserver, which stays in disposables until onDestroy clears them.
 * On success the observer shows users, the empty state or the end of paging; on failure it shows a
 * retry state or an error dialog, depending on the page.
 */
package app.message3

import app.callbacks.IntPriorityQueue
import app.callbacks.ReactionUserFilter
import app.callbacks.applySchedulers
import app.callbacks2.MultiCallbackDispatcher
import app.callbacks2.ScreenEventHandler
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.error2.ApiObserver
import feature.FeatureLambda
import app.handlers.ResultHandler
import app.handlers.SearchTextDebouncer
import app.message.common.GroupRepository
import app.navigation2.ReactionUsersResult
import app.reaction.ReactionUserMapper
import com.welrerio.domain.entity.ApiError

class ReactionListPresenter(
    private val view: ReactionListView,
    private val threadId: String,
    private val messageId: String,
    private val useCase: GroupRepository,
    private val errorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler
) {

    private val disposables = IntPriorityQueue()

    fun loadReactions(page: Int) {
        // Pages start at 1 and each request asks for 100 users, so zero or negative pages make no
        // request and the observer only ever sees page 1 or later.
        if(page <= 0) return

        val reactionUsers = useCase.api.fetchReactionUsers(threadId, messageId, page, 100)
        val single = applySchedulers(
            ec0.c_2(
                ec0.e_2(
                    ec0.h_2(reactionUsers, ResultHandler(6, FeatureLambda(2))),
                    MultiCallbackDispatcher(5, ScreenEventHandler(8, this))
                ),
                SearchTextDebouncer(2, this)
            )
        )
        val observer = ReactionListObserver(
            page = page,
            presenter = this,
            errorMessageHandler = errorMessageHandler,
            forceLogoutHandler = forceLogoutHandler
        )
        single.b(observer)
        disposables.add(observer)
    }

    /** The screen is gone: page requests still running are disposed, so none reaches its view. */
    fun onDestroy() = disposables.clear()

    class ReactionListObserver(
        private val page: Int,
        private val presenter: ReactionListPresenter,
        errorMessageHandler: ApiErrorMessageHandler,
        forceLogoutHandler: ForceLogoutHandler
    ) : ApiObserver(errorMessageHandler, forceLogoutHandler, 1) {

        private var emptyShown = false

        // Page 1 with no users shows the empty state; any other result, including an empty later
        // page, is mapped, filtered and handed to showUsers. Either way, paging stops once hasNext
        // is false: a first page of 30 users with hasNext false shows them and then stops.
        override fun onNext(value: Any) {
            val data = value as ReactionUsersResult
            val reactionUsers = data.reactionUsers
            if (page == 1 && reactionUsers.isEmpty()) {
                presenter.view.showEmptyState()
            } else {
                presenter.view.showUsers(
                    reactionUsers.asSequence()
                        .map(ReactionUserMapper(2))
                        .filter(ReactionUserFilter(3))
                        .toList()
                )
            }
            if (!data.hasNext) {
                presenter.view.stopPaging()
            }
        }

        override fun handleApiError(error: ApiError): Boolean {
            showEmptyStateOnce()
            return super.handleApiError(error)
        }

        override fun showNetworkError() = showEmptyStateOnce()

        override fun showUnknownError() {
            showEmptyStateOnce()
            super.showUnknownError()
        }

        // Runs at most once per observer, however many error hooks fire: page 1 shows the retry
        // state, and later pages show an error dialog instead.
        private fun showEmptyStateOnce() {
            if (emptyShown) return
            when {
                page == 1 -> {
                    presenter.view.showRetryState()
                }
                page > 1 -> {
                    presenter.view.showErrorDialog()
                }
            }
            emptyShown = true
        }

    }

}
