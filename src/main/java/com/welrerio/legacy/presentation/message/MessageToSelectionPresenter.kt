package com.welrerio.legacy.presentation.message

import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.data.repository.MessageRepository
import app.message.common.MessageUserModel
import app.message3.SelectionListConsumer
import com.welrerio.domain.entity.MessageUser

/**
 * Searches the colleagues a new message can go to, a page of 30 at a time, into the recipient
 * selection screen's list.
 */
class MessageToSelectionPresenter(
    val activity: MessageToSelectionActivity,
    val contactRepository: MessageRepository,
) {

    val disposables = IntPriorityQueue()

    /** The text the colleagues are searched by; empty lists every colleague. */
    var query = ""

    /** The colleagues chosen so far, in the order they were chosen. */
    val joinedUsers = ArrayList<MessageUser>()

    /** The list rows of [users]: each one selectable, ticked when already chosen. */
    fun buildChips(users: List<MessageUser>): List<MessageUserModel> =
        users.map { user -> MessageUserModel(user, true, joinedUsers.any { it.userId == user.userId }, false) }

    /** Chooses [user], or takes the choice back, and ticks its row to match. */
    fun updateSelection(user: MessageUser, selected: Boolean) {
        joinedUsers.removeAll { it.userId == user.userId }
        if (selected) joinedUsers.add(user)
        activity.adapter.updateSelection(user.userId, selected)
    }

    /**
     * Loads page [page] (0 is the first) of the colleagues matching [query] and appends it to the
     * list. An empty first page shows the empty notice; a failed page shows a retry row for it.
     */
    fun loadUsers(page: Int) {
        val adapter = activity.adapter
        val subscription = contactRepository.remote
            .search(query, page + 1, 30)
            .observeOnMain()
            .subscribe({ users ->
                // The first page (empty-state type 0) shows the empty notice when it finds nobody.
                SelectionListConsumer(this, page)(users)
            }, {
                adapter.showRetry { loadUsers(page) }
            })
        disposables.register(subscription)
    }
}
