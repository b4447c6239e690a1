/*
 * Shows the page indicator stacked over a 16 dp empty gap, so when it is aligned to a bottom edge
 * the label sits 16 dp above that edge.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedPageIndicatorContent(
    page: Int,
    pageCount: Int,
) {
    Column {
        PageIndicator(
            modifier = Modifier,
            page = page,
            pageCount = pageCount,
        )
        Spacer(Modifier.height(16.dp))
    }
}
