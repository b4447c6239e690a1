/*
 * Composable label function that returns its string argument unchanged, so it can serve as a
 * header for String items.
 */
package app.compose.wrapper

import androidx.compose.runtime.Composable

internal object PassThroughLabel : @Composable (String) -> String  {
    @Composable
    override fun invoke(p1: String): String {
        return p1
    }
}
