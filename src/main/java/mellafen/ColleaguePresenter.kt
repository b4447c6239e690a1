/*
 * Keeps the colleague picker's selection and paged search for MellaFenFragment. Each page comes
 * from the repository's getContacts call. A successful result goes to SearchResultHandler, and an
 * error shows a retry cell in the fragment's adapter. A change to the selection updates the
 * adapter's check marks, rebuilds the chip row in the flex box and dispatches a SelectedUsersState
 * through the store owner. Loading page 0 clears the earlier subscriptions and resets the adapter
 * and scroll listener, so each new query starts from an empty list.
 */
package mellafen

import android.view.View
import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.callbacks.subscribeWithHandlers
import com.welrerio.R
import com.welrerio.domain.entity.MessageUser
import app.data.repository.MessageRepository
import data.local.MeRepository
import app.telvavia.store.StoreOwner
import app.state6.JoinState
import app.message.common.MessageUserModel
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.chips.UserChipBinding

class ColleaguePresenter(
    val fragment: MellaFenFragment,
    private val colleagueRepository: MessageRepository,
    private val meLocalDataSource: MeRepository,
    private val apiErrorMessageHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    private val dispatcher: StoreOwner,
) {
    /**
     * Collects every request subscription; it is cleared on page 0 here and in the fragment's
     * onDestroy.
     */
    val disposables = IntPriorityQueue()
    /**
     * Selected users, kept unique by userId; the fragment saves and restores this same list.
     */
    val selectedUsers: ArrayList<MessageUser> = ArrayList()
    /**
     * Starts empty and is reused for every later page until search replaces it.
     */
    private var query: String = ""

    fun toUserModels(messageUsers: List<MessageUser>): ArrayList<MessageUserModel> {
        // Lean users get false for this flag on every model built here.
        val canUserSearch = !meLocalDataSource.getMeNonNull().isLeanUser
        return messageUsers.mapTo(ArrayList()) {
            // The third argument is true when the user's id is among the selected ids; that id
            // list is rebuilt for each item.
            MessageUserModel(
                it, canUserSearch, selectedUsers.map { selectedUser ->
                    selectedUser.userId
                }.contains(it.userId), false
            )
        }
    }

    fun updateSelection(user: MessageUser, selected: Boolean) {
        if (selected) {
            // Selecting an id that is already present adds nothing; deselecting removes every
            // entry with that id.
            if (!selectedUsers.any { it.userId == user.userId }) {
                selectedUsers.add(user)
            }
        } else {
            selectedUsers.removeAll { it.userId == user.userId }
        }
        // The adapter and chips refresh even when the list did not change.
        fragment.adapter.updateUserChecked(user.userId, selected)
        refreshChips()
    }

    fun refreshChips() {
        val userModels = toUserModels(selectedUsers)
        with(fragment.binding.flexBox) {
            // Chips are rebuilt from scratch each time, so old views never pile up.
            removeAllViews()
            if (userModels.isNotEmpty()) {
                userModels.forEach { userModel ->
                    UserChipBinding.bind(
                        View.inflate(context, R.layout.view_user_chips, null)
                    ).apply {
                        textView.text = userModel.messageUser.name
                        // The remove icon is hidden for disabled models, so only enabled chips can
                        // be removed by a tap.
                        imageView.visibility = if (userModel.disabled) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        imageView.setOnClickListener {
                            updateSelection(userModel.messageUser, false)
                        }
                        addView(root)
                    }
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // False when the selection is empty or every selected model is disabled.
        val hasEnabledUser = userModels.any { !it.disabled }
        dispatcher.dispatcher.dispatch(SelectedUsersState(JoinState(selectedUsers, hasEnabledUser)))
    }

    /** Shows the colleagues matching [query], from the first page. */
    fun search(query: String) {
        this.query = query
        loadPage(0)
    }

    fun loadPage(page: Int) {
        // Page 0 means a new listing, so old results and pending requests are dropped first.
        if (page == 0) {
            disposables.clear()
            fragment.adapter.reset()
            fragment.pageScrollListener.reset()
        }
        // The API page is one-based: page 0 asks for page 1 with PAGE_SIZE 30. Both retry
        // callbacks reload from page 0.
        val subscription =
            colleagueRepository.api.getContacts(query, page + 1, MellaFenFragment.PAGE_SIZE)
                .observeOnMain()
                .doOnSubscribe {
                    fragment.adapter.showLoading()
                }
                .doFinally {
                    // Runs on success and on error, so the scroll listener can ask for the next
                    // page again.
                    fragment.pageScrollListener.loading = false
                }
                .subscribeWithHandlers(
                    apiErrorMessageHandler,
                    forceLogoutHandler,
                    { fragment.adapter.showRetry(LoadFirstPageRef(this)) },
                    onError = { fragment.adapter.showRetry(ReloadPageRef(this)) },
                    onSuccess = SearchResultHandler(this, page)
                )
        disposables.register(subscription)
    }
}
