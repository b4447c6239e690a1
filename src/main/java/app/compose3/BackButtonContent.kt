/*
 * Renders a clickable back arrow that calls onBackClick, reusing the shared icon content.
 */
package app.compose3

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun BackButtonContent(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = SignInComposables.backIconContent
    )
}
