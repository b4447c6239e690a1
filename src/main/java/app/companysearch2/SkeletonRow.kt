/*
 * Draws one loading placeholder row: a 44 dp square and a 160 by 16 dp bar, both filled with the
 * shimmer brush, centered vertically and separated by a 16 dp gap.
 */
package app.companysearch2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.feed.ui.shimmerBrush

@Composable
fun skeletonRow(modifier: Modifier = Modifier) {
    val brush = shimmerBrush()
    // innerPadding is both the row's horizontal inset and the gap between the two placeholders, so
    // changing it moves both.
    val innerPadding = 16.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = innerPadding,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier.size(44.dp).background(brush))
        // Gap between the icon placeholder and the text placeholder
        Spacer(modifier.width(innerPadding))
        Spacer(
            modifier
                .width(160.dp)
                .height(16.dp)
                .background(brush)
        )
    }
}
