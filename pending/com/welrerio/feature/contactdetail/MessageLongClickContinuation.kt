/*
 * Runs the long-tap action for a message by passing its thread id, text and label to the
 * activity's longTapContactMessageActionCreator.
 */
package com.welrerio.feature.contactdetail

import com.welrerio.domain.entity.ThreadId

class MessageLongClickContinuation(
    /* ContactDetailActivity */
    private val activity: ContactDetailActivity,
    private val threadId: ThreadId,
    private val text: String,
    private val label: String,
) {

    /**
     * Suspends while execute runs, and passes the arguments on unchanged.
     */
    suspend fun invokeSuspend() {
        activity.longTapContactMessageActionCreator.execute(
            threadId = threadId,
            text = text,
            label = label,
        )
    }
}
