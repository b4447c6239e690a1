/*
 * Fills the app bar's action row with a ThreadRow showing the thread title; a click sends
 * ThreadEvent.OnNotFoundError to the navigation callback.
 */
package app.message.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.chat.history.MessageThreadViewProperty
import com.welrerio.feature.message.messagethread.ThreadEvent

class MessageThreadAppBarContent(
    private val onNavigate: (ThreadEvent) -> Unit,
    private val state: MessageThreadViewProperty,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ): Unit {
        ThreadRow(
            title = state.title,
            onClick = { onNavigate.invoke(ThreadEvent.OnNotFoundError) },
        )
    }
}
