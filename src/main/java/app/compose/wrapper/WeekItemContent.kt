/*
 * Draws one lazy-list row. It looks up the item at the given index, composes the item's label
 * through the content lambda, and shows it as full-width clickable body text.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.TextStyles

internal class WeekItemContent<T : Any>(
    private val items: ArrayList<T>,
    private val content: @Composable (T) -> String,
    private val onClick: (T) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, in the range 0 until the count CalendarContent
        // passed. An index past the list's current size throws.
        val item = items[index]
        val text = content.invoke(item)
        // The remember keyed on onClick and item keeps one ItemClickAction while both stay equal,
        // and builds a new one when the row shows a different item. The padding follows clickable,
        // so the padded area is part of the tap target.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onClick, item) { ItemClickAction(onClick, item) })
                .padding(horizontal = 24.dp, vertical = 16.dp),
            style = TextStyles.body,
        )
    }
}
