/*
 * Collects the thread-list state flow and sends each state to a ContactDetailStateCollector bound
 * to the activity.
 */
package com.welrerio.feature.contactdetail

import kotlinx.coroutines.flow.Flow
import app.contactmessage.state.ContactMessageThreadListState

/**
 * Kotlin coroutine continuation 类.
 * flow.collect(ContactDetailStateCollector()) で使用.
 */
class FlowCollectContinuation(
    private val flow: Flow<ContactMessageThreadListState>,
    private val activity: ContactDetailActivity,
) {

    /**
     * Does not return until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun invokeSuspend() {
        flow.collect(ContactDetailStateCollector(activity))
    }
}
