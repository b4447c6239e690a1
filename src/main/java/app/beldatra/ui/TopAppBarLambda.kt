/*
 * Composes a full-width app bar that puts a back button wired to the given callback before the
 * shared title.
 */
package app.beldatra.ui

import app.appbar.AppBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TopAppBarLambda(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        AppBar(
            Modifier.fillMaxWidth(),
            { BackButtonLambda(onBackClick)() },
            UserListComposables.title,
        )
    }
}
