/*
 * Passes an InitializeHistory action's forceScrollToBottom flag to load() on the activity's
 * flagSource value.
 */
package com.welrerio.feature.message.messagethread

import app.chat.action.ChatAction

suspend fun ThreadFlagCollector(activity: MessageThreadActivity, update: ChatAction) {
    activity.flagSource
        .value
        .load(
            (update as ChatAction.InitializeHistory).forceScrollToBottom
        )
}
