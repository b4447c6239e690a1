/*
 * Passes a like click's message id and liked flag to load() on requestSource's value.
 */
package com.welrerio.feature.message.messagethread

suspend fun ThreadRequestCollector(activity: MessageThreadActivity, request: ThreadEvent) {
    activity.requestSource
        .value
        .load(
            (request as ThreadEvent.OnLikeClicked).messageId,
            request.isLiked
        )
}
