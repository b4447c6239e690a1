/*
 * Draws a full-width band filled with the given color, padded 24 dp on every side, with a spinning
 * progress indicator in the primary color centered in it. It takes no loading state, so the
 * indicator spins for as long as the band is shown.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.AppColor

@Composable
fun SectionDivider(modifier: Modifier = Modifier, color: Color = AppColor.background2) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color, RectangleShape)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AppColor.primary)
    }
}
