/*
 * Calls load() on the value held by the activity's eventSource.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadEventCollector(activity: MessageThreadActivity) {
    activity.eventSource
        .value
        .load()
}
