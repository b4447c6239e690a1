/*
 * Collects the list-effect flow and sends each effect to a ContactDetailEventCollector for the
 * activity.
 */
package com.welrerio.feature.contactdetail

import kotlinx.coroutines.flow.Flow
import app.contactmessage.state.ListEffect

/**
 * Kotlin coroutine continuation 类.
 * flow.collect(ContactDetailEventCollector()) で使用.
 */
class FlowCollectContinuation2(
    private val flow: Flow<ListEffect>,
    private val activity: ContactDetailActivity,
) {

    /**
     * Does not return until the flow ends or the coroutine is cancelled.
     */
    suspend fun invokeSuspend() {
        flow.collect(ContactDetailEventCollector(activity))
    }
}
