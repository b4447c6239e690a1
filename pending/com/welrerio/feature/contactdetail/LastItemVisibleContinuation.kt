package com.welrerio.feature.contactdetail

import com.welrerio.domain.entity.ContactId
import app.contactmessage.state.ContactMessageThreadListState
import app.contactmessage.state.ThreadListApiState

/**
 * Kotlin coroutine continuation 类.
 * onLastItemVisible{} で使用.
 */
class LastItemVisibleContinuation(
    private val activity: ContactDetailActivity,
    private val state: ContactMessageThreadListState,
) {

    suspend fun invokeSuspend() {
        // Requests the page after the one already loaded. Precondition: apiState is Success2; any
        // other state makes the cast throw ClassCastException.
        activity.fetchMessageThreadListActionCreator.execute(
            ContactId(activity.contactId()),
            (state.apiState as ThreadListApiState.Success2).pageNumber.next
        )
    }
}
