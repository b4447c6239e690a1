/*
 * Calls load() on the value held by the activity's threadState.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadStateCollector(activity: MessageThreadActivity) {
    activity.threadState
        .value
        .load()
}
