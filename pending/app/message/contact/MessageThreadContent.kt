/*
 * Builds the full-width thread app bar with the theme background, wiring the same event callback
 * into both the navigation icon and the action content.
 */
package app.message.contact

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.appbar.WelrerioAppBar
import app.chat.history.MessageThreadViewProperty
import app.theme.AppBarBackground
import com.welrerio.feature.message.messagethread.ThreadEvent

class MessageThreadContent(
    private val onAction: (ThreadEvent) -> Unit,
    private val state: MessageThreadViewProperty,
) {
    @Composable
    operator fun invoke(): Unit {
        WelrerioAppBar(
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { MessageThreadNavigationIcon(onAction)() },
            actions = { MessageThreadAppBarContent(onAction, state)(this) },
            backgroundColor = AppBarBackground,
        )
    }
}
