/*
 * Keeps the users chosen on MessageUserAdditionActivity and drives both its search list and its
 * row of user chips. A search goes from loadPage through searchUsers to the remote search, and
 * ResultHandler kind 0 shows the results through toChipItems. Selection changes go through
 * setUserSelected, which updates the list's selection and redraws the chips. query is read when
 * the search runs, while lastQuery and lastPage record what loadPage last asked for so refresh and
 * retry can restart or repeat it. mentionedUsers must be set before any chip or result is built.
 */
package app.message3

import android.view.View
import app.callbacks.IntPriorityQueue
import app.cardsection.LambdaDispatcher
import app.callbacks.observeOnMain
import app.callbacks.subscribeWithHandlers
import app.chips.UserChipBinding
import app.data.repository.MessageRepository
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.handlers.CallbackAdapter
import app.signout.DispatchingCallback
import app.handlers.MainCallbackRouter
import app.handlers.MultiCaseFunction0
import app.message.common.GroupRepository
import app.message.common.MessageUserModel
import app.toolbar.setMenuItemsEnabled
import app.analytics.event.Tracker
import com.welrerio.R
import com.welrerio.domain.entity.MessageUser
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import data.local.MeRepository

class MessageUserAdditionPresenter constructor(
    val activity: MessageUserAdditionActivity,
    val messageUseCase: GroupRepository,
    val searchRepository: MessageRepository,
    val meLocalDataSource: MeRepository,
    val subscribeScheduler: ApiErrorMessageHandler,
    val observeScheduler: ForceLogoutHandler,
    val userListActions: Tracker,
) {

    val disposables = IntPriorityQueue()
    val selectedUsers = ArrayList<MessageUser>()

    lateinit var mentionedUsers: List<MessageUser>
    var query = ""
    /**
     * Stays null until loadPage has run once; refresh compares it with query.
     */
    var lastQuery: String? = null

    /** The thread the chosen users are for. */
    lateinit var threadId: String

    /** The page the last search asked for; a retry asks for it again. */
    private var lastPage = 0

    /** Searches page [page] (0 is the first) of the users matching the current query. */
    fun loadPage(page: Int) {
        lastQuery = query
        lastPage = page
        searchUsers(page)
    }

    /** The list's retry after a failed search: the same page is searched again. */
    fun onRetryButtonClick() {
        loadPage(lastPage)
    }

    /**
     * Redraws the chips of the selected users and, once a search has run, searches again from the
     * first page when the query changed since.
     */
    fun refresh() {
        refreshChips()
        // Example: lastQuery "ab" and query "abc" search page 0 again; with equal strings, or
        // before any loadPage, only the chips are redrawn.
        if (lastQuery != null && lastQuery != query) {
            loadPage(0)
        }
    }

    fun setUserSelected(
        user: MessageUser,
        selected: Boolean,
    ) {
        selectedUsers.apply {
            when {
                selected -> {
                    // A user already selected, matched by userId, is not added twice; deselecting
                    // removes every entry with that userId.
                    if (isEmpty() || none { it.userId == user.userId }) {
                        add(user)
                    }
                }

                else -> removeAll { it.userId == user.userId }
            }
        }
        activity.adapter.updateSelection(user.userId, selected)
        refreshChips()
    }

    fun refreshChips() {
        val chipItems = toChipItems(selectedUsers)
        with(activity.binding) {
            // All chips are removed and rebuilt from selectedUsers on each call, so no chip from
            // an earlier call stays.
            flexBox.removeAllViews()
            if (chipItems.isNotEmpty()) {
                chipItems.forEach { user ->
                    val deselectHandler = MessageUserHandler(activity, 0, user)
                    val chipItemViewBinding = UserChipBinding.bind(
                        View.inflate(flexBox.context, R.layout.view_user_chips, null)
                    )
                    with(chipItemViewBinding) {
                        textView.text = user.messageUser.name
                        deleteView.visibility = if (user.disabled) View.GONE else View.VISIBLE
                        // A tap on the delete view goes to MessageUserHandler kind 0, which
                        // deselects this chip's user through the activity's presenter; a disabled
                        // chip hides that view.
                        deleteView.setOnClickListener(ChipClickListener(deselectHandler, user))
                    }
                    flexBox.addView(chipItemViewBinding.root)
                }
                flexBox.visibility = View.VISIBLE
            } else {
                flexBox.visibility = View.GONE
            }

            // The menu items are enabled only when at least one chip is not disabled; for example,
            // two disabled chips leave them off.
            val enable = chipItems.any { !it.disabled }
            toolbar.setMenuItemsEnabled(enable)
        }
    }

    fun searchUsers(offset: Int) {
        // Offset 0 starts a fresh list, so earlier rows and the load-more state are cleared first.
        if (offset == 0) {
            activity.apply {
                adapter.clear()
                loadMoreListener.reset()
            }
        }
        // The page number sent is offset + 1, with 30 users per page: loadPage(0) asks for page 1
        // and loadPage(2) for page 3.
        val request = searchRepository.remote
            .search(query, offset + 1, 30)
            .observeOnMain()
        val routed = request.doOnSubscribe(MainCallbackRouter(4, DispatchingCallback(3, this)))
        val handled = routed.doFinally(CallbackAdapter(4, this))
        // The offset goes to ResultHandler so that only an empty result at offset 0 shows the
        // empty view.
        val subscription = handled.subscribeWithHandlers(
            subscribeScheduler,
            observeScheduler,
            { error -> LambdaDispatcher(6, this)(error) as Boolean },
            fallback = MultiCaseFunction0(9, this)::invoke,
            onNext = ResultHandler(offset, 0, this)::invoke,
        )
        disposables.register(subscription)
    }

    fun toChipItems(users: List<MessageUser>): ArrayList<MessageUserModel> {
        // Chips are selectable only when the current user is not a lean user; each model also
        // records whether the user is in selectedUsers and in mentionedUsers, matched by userId.
        val selectable = !meLocalDataSource.getMeNonNull().isLeanUser
        return users.map { user -> MessageUserModel(user, selectable, selectedUsers.map { it.userId }.contains(user.userId), mentionedUsers.map { it.userId }.contains(user.userId)) }
            .toCollection(ArrayList<MessageUserModel>())
    }
}
