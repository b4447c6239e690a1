package com.welrerio.legacy.presentation.message

import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.data.repository.ContactRepository
import app.message.common.MessageUserModel
import com.welrerio.R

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
    fun loadUsers(page: Int) {
        val adapter = activity.adapter
        val subscription = contactRepository.remote
            .search(query, page + 1, 30)
            .observeOnMain()
            .subscribe({ users ->
                adapter.removeLoading()
                if (page == 0 && users.isEmpty()) {
                    adapter.showEmpty(R.drawable.empty_search, R.string.message_to_selection_contact_list_empty_text)
                } else {
                    adapter.addUsers(users.map { MessageUserModel(it, true, false, false) })
                }
            }, {
                adapter.showRetry { loadUsers(page) }
            })
        disposables.register(subscription)
    }
}
