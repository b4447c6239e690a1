/*
 * Composable that passes the shared scaffold slot and a content lambda rendering ComposeBodyLambda
 * for the same fragment to w6_2.a.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import app.ui.theme.ScreenDefaults
import r1.w6_2

class ComposeScaffoldLambda(private val fragment: DorveFenFragment) {
    @Composable
    operator fun invoke() {
        w6_2.a(null, null, ScreenDefaults.scaffoldSlot, 0L, null, 0.0f, { ComposeBodyLambda(fragment)() })
    }

}
