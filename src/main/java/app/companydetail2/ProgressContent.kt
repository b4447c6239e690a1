/*
 * Shows an annotated text that is limited to two lines unless the shared boolean state is true.
 * Because the state's value is read during composition, the line limit updates whenever that state
 * changes.
 */
package app.companydetail2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

class ProgressContent (
    private val lineWidth: TextUnit,
    private val indicatorSpec: AnnotatedString,
    private val loadingState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // lineWidth is applied as the text's line height, not as a width.
        Text(
            text = indicatorSpec,
            lineHeight = lineWidth,
            // No line limit while the state is true, otherwise two lines
            maxLines = if (loadingState.value) Int.MAX_VALUE else 2
        )
    }
}
