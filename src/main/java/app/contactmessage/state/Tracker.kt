package app.contactmessage.state

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactMessageThread

/**
 * One thread of a contact's message list, as the list state holds it, with the paging of its
 * replies: [loadNext] is the reply page to ask for next, [loadState] how the last request for it
 * went.
 */
data class Tracker(
    val thread: ContactMessageThread,
    val loadNext: PageNumber = PageNumber(1),
    val loadState: LoadState = LoadState.NOT_LOADING,
) {
    enum class LoadState {
        NOT_LOADING,
        LOADING,
        ERROR,
    }
}
