package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.Divider

/**
 * The rule between two rows of a list: the shared thin divider, as wide as [modifier] makes it.
 */
@Composable
fun ItemSeparator(modifier: Modifier = Modifier) {
    Divider(modifier)
}
