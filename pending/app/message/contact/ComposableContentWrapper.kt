/*
 * Renders an icon button with shared icon content; its click handler, a ThreadEventAction built
 * from 0 and onEvent, is rebuilt only when onEvent changes.
 */
package app.message.contact

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welrerio.feature.message.messagethread.ThreadEvent

@Composable
fun ComposableContentWrapper(onEvent: (ThreadEvent) -> Unit) {
    val onClick = remember(onEvent) { ThreadEventAction(0, onEvent) }
    IconButton(
        onClick = onClick,
        content = MessageThreadComposables.iconContent,
    )
}
