package app.util2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space between Compose row parts, sized by the modifier. */
object ComposeDivider {
    @Composable
    fun drawDivider(modifier: Modifier) {
        Spacer(modifier = modifier)
    }
}
