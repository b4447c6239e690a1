package com.welrerio.legacy.presentation.message

import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.data.repository.ContactRepository
import app.message.common.MessageUserModel
import app.message3.SelectionListConsumer
import com.welrerio.domain.entity.MessageUser

/**
 * Searches the colleagues a new message can go to, a page of 30 at a time, into the recipient
 * selection screen's list.
 */
class MessageToSelectionPresenter(
    val activity: MessageToSelectionActivity,
    val contactRepository: ContactRepository,
) {

    val disposables = IntPriorityQueue()

    /** The text the colleagues are searched by; empty lists every colleague. */
    var query = ""

    /**
     * Loads page [page] (0 is the first) of the colleagues matching [query] and appends it to the
     * list. An empty first page shows the empty notice; a failed page shows a retry row for it.
     */
    /** The list rows of [users]: each one selectable, none chosen yet. */
    fun buildChips(users: List<MessageUser>): List<MessageUserModel> = users.map { MessageUserModel(it, true, false, false) }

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
