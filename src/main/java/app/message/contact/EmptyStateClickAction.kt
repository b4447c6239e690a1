/*
 * Wraps a handler so that a no-argument click always reports EmptyStateAction.Clicked to it.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.MessageThreadUiAction

class EmptyStateClickAction(val onClick: (MessageThreadUiAction.EmptyStateAction) -> Unit) : () -> Unit {
    override operator fun invoke() = onClick(MessageThreadUiAction.EmptyStateAction.Clicked)
}
