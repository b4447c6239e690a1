/*
 * Returns a RowScope content lambda rather than composing directly, so it can be passed as a
 * button's content slot.
 */
package app.home.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.ButtonStyles
import app.theme.TextStyles

internal fun OutlinedButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = ButtonStyles.outlinedButtonText,
        style = TextStyles.buttonLabel,
    )
}
