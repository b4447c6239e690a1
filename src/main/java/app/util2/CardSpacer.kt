package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space sized by [modifier]. */
@Composable
fun CardSpacer(modifier: Modifier) {
    ComposeDivider.drawDivider(modifier)
}
