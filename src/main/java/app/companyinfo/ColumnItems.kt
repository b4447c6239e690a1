package app.companyinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The rows of an information section in a column, with [divider] drawn between two rows
 * (none before the first or after the last).
 */
@Composable
fun ColumnItems(
    modifier: Modifier,
    divider: @Composable () -> Unit,
    items: List<@Composable () -> Unit>,
) {
    Column(modifier = modifier) {
        items.forEachIndexed { index, item ->
            if (index > 0) divider()
            item()
        }
    }
}
