/*
 * Stacks composable items in a column with the divider drawn only between neighbours, so three
 * items get two dividers, one item gets none, and an empty list draws nothing.
 */
package app.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun DividedColumn(
    modifier: Modifier,
    divider: @Composable () -> Unit,
    items: ImmutableList<@Composable () -> Unit>,
) {
    Column(modifier = modifier) {
        items.forEachIndexed { index, item ->
            item()
            // The divider goes between items, not after the last one.
            if (index < items.lastIndex) {
                divider()
            }
        }
    }
}
