/*
 * Wraps a click callback as a composable icon button that shows the shared back icon and calls
 * that callback on tap.
 */
package app.beldatra.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton

class BackButtonLambda(private val onBackClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBackClick,
            content = UserListComposables.ic_back,
        )
    }
}
