/*
 * Calls load() on the value held by the activity's statusSource.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadStatusCollector(activity: MessageThreadActivity) {
    activity.statusSource
        .value
        .load()
}
