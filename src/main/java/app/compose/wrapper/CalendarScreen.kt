/*
 * Wraps CalendarContent in a BoxWithConstraints so the content can read the incoming maximum
 * height. The modifier goes on the outer box, and every other argument passes through unchanged.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CalendarScreen<T : Any>(
    private val modifier: Modifier,
    private val items: ArrayList<T>,
    private val header: @Composable (T) -> String,
    private val onItemClick: (T) -> Unit,
    private val onButtonClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // propagateMinConstraints = false measures the content with zero minimum size, so the card
        // can be smaller than the box.
        BoxWithConstraints(
            modifier = modifier,
            propagateMinConstraints = false,
            content = CalendarContent(
                items = items,
                header = header,
                onItemClick = onItemClick,
                onButtonClick = onButtonClick
            )
        )
    }
}
