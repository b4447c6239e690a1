package com.welrerio.feature.virtualcard.main.zenvetro

import android.view.View
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView
import message.Failure
import message.MessageState
import state.InitializeMainNetworkError
import state.InitializeMainServerError
import state.InitializeMainState
import state.InitializeMainUnknownError

/**
 * Shows the virtual card tab's first-load failure in the message view (its button retries), and
 * hides the view while loading or once the card is loaded.
 */
fun MessageView.bind(state: InitializeMainState) {
    val messageId = when (state) {
        InitializeMainState.Loading, is InitializeMainState.Loaded -> null
        InitializeMainState.Forbidden -> R.string.error_http_forbidden_error_text
        InitializeMainServerError -> R.string.error_http_internal_server_error_text
        InitializeMainNetworkError -> R.string.error_api_network_error_text
        InitializeMainUnknownError -> R.string.error_api_unknown_error_text
        else -> R.string.error_api_unknown_error_text
    }
    visibility = if (messageId == null) View.GONE else View.VISIBLE
    if (messageId != null) {
        message = context.getString(messageId)
        button = if (state == InitializeMainState.Forbidden) null else context.getString(R.string.error_retry_text)
    }
}

/** What the tab's layout shows for [this]: the progress, the card, or the message view in its place. */
val InitializeMainState.messageState: MessageState
    get() = when (this) {
        InitializeMainState.Loading -> MessageState.Loading
        is InitializeMainState.Loaded -> MessageState.Content
        else -> Failure
    }
