/*
 * Renders a card inside a BoxWithConstraints: a height-capped lazy list of rows followed by a
 * right-aligned button. CalendarScreen supplies the constraints scope. Each row is drawn by
 * WeekItemContent, which takes its label from the header lambda and passes taps to onItemClick
 * with the tapped item. The list's height cap comes from the scope's maximum height, and that
 * value is remembered across recompositions.
 */
package app.compose.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.AppColors as Colors

/**
 * Serves as the content lambda of BoxWithConstraints. The list has items.size rows at composition,
 * and rows read items by position.
 */
internal class CalendarContent<T : Any>(
    private val items: ArrayList<T>,
    private val header: @Composable (T) -> String,
    private val onItemClick: (T) -> Unit,
    private val onButtonClick: () -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The remember below is keyed on maxHeight and density, so the height is recomputed when
        // either changes. For example, 2000 px at density 2.0 gives 1000 dp, which
        // becomes an 800 dp cap.
        val density = LocalDensity.current
        // The list may take up to 80% of the available height
        val itemHeight = remember( scope.constraints.maxHeight, density ) { with( density ) { scope.constraints.maxHeight.toDp() } * 0.8f }
        // Padding comes before background in the chain, so the 16 dp vertical gap lies outside the
        // rounded surface fill rather than inside it.
        val headerModifier = Modifier
            .padding(vertical = 16.dp)
            .background(
                Colors.surface,
                shape = RoundedCornerShape(4.dp)
            )

        Column(
            modifier = headerModifier
        ) {
            // With heightIn(max), a short list wraps its rows and a long list scrolls within the
            // cap. The padding that follows is applied inside the capped height.
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = itemHeight)
                    .padding(vertical = 16.dp)
            ) {
                // NullFunction returns null for every index, so all rows share one content type
                // and can reuse each other's compositions. An empty list gives zero rows and
                // leaves only the button.
                items(
                    count = items.size,
                    contentType = NullFunction,
                    itemContent = WeekItemContent(items, header, onItemClick)
                )
            }
            // The full-width box with CenterEnd alignment places the button against the right
            // edge, 4 dp in, plus the button's own 8 dp padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 4.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Button(
                    onClick = onButtonClick,
                    modifier = Modifier.padding(8.dp),
                    content = {

                    }
                )
            }
        }
    }
}
