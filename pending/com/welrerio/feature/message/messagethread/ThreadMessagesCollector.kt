/*
 * Calls load() on the value held by the activity's messagesSource.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadMessagesCollector(activity: MessageThreadActivity) {
    activity.messagesSource
        .value
        .load()
}
