/*
 * Calls load() on the value held by the activity's typingSource.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadTypingCollector(activity: MessageThreadActivity) {
    activity.typingSource
        .value
        .load()
}
