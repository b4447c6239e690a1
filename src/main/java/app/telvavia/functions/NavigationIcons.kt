/*
 * Back-arrow IconButton that calls onClickNavigationBack on tap, reusing the shared arrow-left
 * icon content.
 */
package app.telvavia.functions

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun NavigationBackButton(onClickNavigationBack: () -> Unit) {
    IconButton(
        onClick = onClickNavigationBack,
        content = NavigationIcons.arrowLeftIcon,
    )
}
