/*
 * Holds one composable lambda that draws a PlaceholderView in its Secondary style, ready to pass
 * as slot content.
 */
package app.company.info

import androidx.compose.runtime.Composable
import app.placeholder.PlaceholderStyle
import app.placeholder.PlaceholderView

internal object PreviewHolder
{
    val composableLambda: @Composable (() -> Unit) = {
        PlaceholderView(style = PlaceholderStyle.Secondary)
    }
}
