/*
 * Lays out a popup's composable content as one node and feeds its measured size back into the
 * PopupLayout it belongs to, which then repositions the popup; the content is read from State on
 * each composition.
 */
package app.layout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize

class ContentLayoutLambda(
    val source: PopupLayout,
    val content: State<@Composable () -> Unit>,
) {

    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val onSizeChanged = remember(source) {
            PopupSizeLambda(0, source) as (IntSize) -> Unit
        }
        Layout(
            content = { content.value() },
            modifier = Modifier
                .semantics(mergeDescendants = false) { popup() }
                .onSizeChanged(onSizeChanged)
                // Stays invisible until the popup position can be calculated.
                .alpha(if (source.canCalculatePosition) 1f else 0f),
            measurePolicy = PopupMeasurePolicy,
        )
    }
}
